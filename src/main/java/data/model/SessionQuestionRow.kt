package data.model

/**
 * One row of session_question: a question of a practice session at its place in the session. The
 * choice column starts empty.
 */
data class SessionQuestionRow(
    val sessionId: Long,
    val userQuestionId: Long,
    val questionIndex: Int
)
