/*
 * Serializable payload holding the form's names, e-mail and news consent, with a default event
 * type.
 */
package breakdown.form

@kotlinx.serialization.Serializable
data class BreakdownData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val isAgreedNews: Boolean,
    val eventType: String = "SyroZaApp"
)
