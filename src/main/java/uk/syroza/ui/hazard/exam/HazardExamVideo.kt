package uk.syroza.ui.hazard.exam

import uk.syroza.db.entities.HazardVideo

/** A clip of the hazard exam. */
typealias HazardExamVideo = HazardVideo

/**
 * The touch positions (in seconds) of each exam clip, by the clip's file name.
 */
class ExamTouchPositions {
    val answers: MutableMap<String, FloatArray> = mutableMapOf()
}
