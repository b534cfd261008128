package app.exam.models

import uk.syroza.db.entities.HazardVideo

/**
 * One Hazard Perception video in a Hazard Exam, paired with the score the user earned on it.
 */
data class HazardExamVideoResult(
    val video: HazardVideo,
    /** Score awarded for this video. */
    val score: Int,
)
