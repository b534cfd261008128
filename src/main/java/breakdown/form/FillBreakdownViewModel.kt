package breakdown.form

import androidx.lifecycle.ViewModel
import breakdown.BreakdownManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import uk.syroza.repo.BreakdownRepo
import util.DurationFormatter

class FillBreakdownViewModel(
    private val breakdownRepo: BreakdownRepo,
    private val breakdownManager: BreakdownManager
) : ViewModel() {
    /**
     * Starts empty with every flag false, so the form begins invalid.
     */
    val state = MutableStateFlow(FillBreakdownDataState("", "", "", "", isEmailDifferent = false, isEmailError = false, isFirstNameError = false, isLastNameError = false, isAgreedPrivacy = false, isAgreedNews = false, isStateValid = false))
    val lastSavedState = MutableStateFlow<FillBreakdownDataState?>(null)
    val pendingState = MutableStateFlow<FillBreakdownDataState?>(null)

    companion object {
        private val EMAIL_REGEX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]+".toRegex()
        // Letters and hyphens only, so a space or apostrophe breaks a full match.
        private val NAME_REGEX = "[A-Za-z-]+".toRegex()
    }

    // Recomputes isStateValid from the current form state
    private fun refreshValidity() {
        state.update { ds ->
            ds.copy(isStateValid = DurationFormatter.isStateValid(ds))
        }
    }

    /**
     * An empty confirmation never counts as different. Validity is refreshed in a second update,
     * after the new text is stored.
     */
    fun updateConfirmedEmail(newText: String) =
        state.update { ds ->
            ds.copy(
                isEmailDifferent = ds.email != newText && newText.isNotEmpty(),
                confirmedEmail = newText,
            )
        }
            .also { refreshValidity() }
}
