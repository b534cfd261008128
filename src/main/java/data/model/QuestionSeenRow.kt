package data.model

/**
 * One row of user_question_for_count: a question counted as seen (seen is always stored as 1).
 */
data class QuestionSeenRow(
    val questionId: Long
)
