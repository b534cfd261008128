package app.exam.models

import data.model.UserQuestion
import uk.syroza.db.pojo.Choice

/**
 * UI model: a question, the user's data for it, and the user's current selection.
 */
data class TestQuestion(
    val question: Question,
    val userData: UserQuestion,
    val userChoice: Choice?,
)
