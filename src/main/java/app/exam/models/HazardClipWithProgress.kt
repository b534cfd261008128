package app.exam.models

import uk.syroza.db.entities.HazardVideo

/**
 * A hazard clip together with the user's score on it.
 */
data class HazardClipWithProgress(
    val hazardVideo: HazardVideo,
    val score: Int,
)
