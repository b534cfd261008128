package breakdown.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.Event
import breakdown.BreakdownManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uk.syroza.ui.breakdown.data.submitBreakdown
import uk.syroza.repo.BreakdownRepo
import validation.isFormValid

class FillBreakdownViewModel(
    val breakdownRepo: BreakdownRepo,
    val breakdownManager: BreakdownManager
) : ViewModel() {
    /**
     * Starts empty with every flag false, so the form begins invalid.
     */
    @JvmField val state = MutableStateFlow(FillBreakdownDataState("", "", "", "", isEmailDifferent = false, isEmailError = false, isFirstNameError = false, isLastNameError = false, isAgreedPrivacy = false, isAgreedNews = false, isStateValid = false))
    val lastSavedState = MutableStateFlow<Event<Unit>?>(null)
    val pendingState = MutableStateFlow<Event<Exception>?>(null)

    /** A send the server refused, or that failed: the form opens the result page's failure view. */
    val failedState = MutableStateFlow<Event<Exception>?>(null)

    companion object {
        val EMAIL_REGEX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]+".toRegex()
        // Letters and hyphens only, so a space or apostrophe breaks a full match.
        val NAME_REGEX = "[A-Za-z-]+".toRegex()
    }

    // Recomputes isStateValid from the current form state
    fun refreshValidity() {
        state.update { ds ->
            ds.copy(isStateValid = isFormValid(ds))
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

    /**
     * The submit button (BreakdownClickListener action 2): sends the form in the view model's
     * scope; an invalid form is shown through [pendingState] and stays open, a failed send goes
     * through [failedState].
     */
    fun onSubmitClicked() {
        viewModelScope.launch {
            try {
                submitBreakdown()
            } catch (e: Exception) {
                failedState.value = Event(e)
            }
        }
    }
}
