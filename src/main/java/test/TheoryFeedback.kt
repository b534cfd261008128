package test

/**
 * A remark the user sends about one theory question.
 */
data class TheoryFeedback(
    val questionId: String,
    val message: String
)
