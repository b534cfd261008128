package app.exam.models

import data.model.UserQuestion

/**
 * UI model: UserQuestion + its passed status.
 */
data class UserQuestionWithPassed(
    val userData: UserQuestion,
    val passed: Boolean,
)
