package data.model

/**
 * One row of practice_hazard_result: the best practice score of a hazard clip.
 */
data class PracticeHazardResult(
    val id: Long,
    val score: Int = 0
)
