package app.exam.models

/**
 * Question counts of one vehicle type: all, seen, not yet seen and flagged.
 */
data class QuestionsSummaryByCategory(
    val total: Int,
    val seen: Int,
    val unseen: Int,
    val flagged: Int,
)
