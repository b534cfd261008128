package data.model

/**
 * One row of hazard_exam_video: a clip of the current hazard exam at its place. The score column
 * starts at 0.
 */
data class HazardExamVideoEntity(
    val id: Long,
    val position: Int
)
