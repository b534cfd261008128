package breakdown.form

/**
 * Immutable form snapshot; each edit replaces it via copy, so observers see a new value.
 */
data class FillBreakdownDataState(
    val firstName: String,
    val lastName: String,
    val email: String,
    val confirmedEmail: String,
    val isEmailDifferent: Boolean,
    val isEmailError: Boolean,
    val isFirstNameError: Boolean,
    val isLastNameError: Boolean,
    val isAgreedPrivacy: Boolean,
    val isAgreedNews: Boolean,
    val isStateValid: Boolean
) {
    /** A copy with only the privacy consent changed (the click listener's toggle). */
    fun withAgreedPrivacy(isAgreedPrivacy: Boolean) = copy(isAgreedPrivacy = isAgreedPrivacy)

    /** A copy with only the news consent changed (the click listener's toggle). */
    fun withAgreedNews(isAgreedNews: Boolean) = copy(isAgreedNews = isAgreedNews)
}
