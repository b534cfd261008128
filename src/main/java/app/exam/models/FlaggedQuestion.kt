/*
 * Holds a flagged question's id and its optional, possibly null text.
 */
package app.exam.models

data class FlaggedQuestion(
    val id: Long,
    val text: String?,
)
