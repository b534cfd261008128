/*
 * User state for one question; defaults are false flags, zero attempts and a null passed.
 */
package data.model

data class UserQuestion(
    val questionId: Long,
    val seen: Boolean = false,
    val flagged: Boolean = false,
    val passed: Boolean? = null,
    val attempts: Int = 0,
    val isSmartStudyEligible: Boolean = false
)
