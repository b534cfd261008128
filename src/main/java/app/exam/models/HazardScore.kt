package app.exam.models

/**
 * A hazard clip id with its stored practice score.
 */
data class HazardScore(
    val id: Long,
    val score: Int,
)
