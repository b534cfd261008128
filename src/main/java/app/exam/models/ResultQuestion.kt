package app.exam.models

import uk.syroza.db.pojo.Choice

/** One question as it appears in an exam result. */
data class ResultQuestion(
    val id: Long,
    val choice: Choice?,   // user's choice
    val questionIndex: Int,
    val questionText: String,
    val flagged: Boolean,
    val passed: Boolean,
)
