/*
 * Each watcher is bound to one form field by mode: 0 for e-mail, 1 for first name, 2 for last
 * name, and any other value for the confirmation e-mail. Every branch writes into the view model's
 * state flow through update, which replaces the state as a whole, and then leaves validity to the
 * view model. E-mail is stored after the change completes and is not validated here; its checks
 * run when the field loses focus. Names are validated on every change.
 */
package breakdown.form

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.update
import uk.syroza.ui.breakdown.data.FillBreakdownDataFragment

/**
 * Pushes edits of the breakdown form into the view model; [mode] selects the field.
 */
class BreakdownTextWatcher(
    private val fragment: FillBreakdownDataFragment,
    private val mode: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Only mode 0 acts here. Every other mode returns Unit.
     */
    override fun afterTextChanged(s: Editable?) = when (mode) {
        0 ->
            fragment.viewModel.let { viewModel ->
                val text = s.toString()
                // Only the text is stored. isEmailError is left as it was until
                // FocusChangeListener validates the field on blur.
                viewModel.state.update { it.copy(email = text) }
                viewModel.refreshValidity()
            }
        else -> Unit
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // Mode 0 is skipped here because afterTextChanged already handles it.
            0 -> Unit
            1 ->
                fragment.viewModel.let {
                    val text = s.toString()
                    // An empty name never counts as an error, so clearing the field clears the
                    // error. Non-empty text is flagged only when it fails NAME_REGEX.
                    it.state.update { state ->
                        state.copy(
                            firstName = text,
                            isFirstNameError = !FillBreakdownViewModel.NAME_REGEX.matches(text) && text.isNotEmpty()
                        )
                    }
                    it.refreshValidity()
                }
            2 ->
                fragment.viewModel.let {
                    val text = s.toString()
                    it.state.update { state ->
                        state.copy(
                            lastName = text,
                            isLastNameError = !FillBreakdownViewModel.NAME_REGEX.matches(text) && text.isNotEmpty()
                        )
                    }
                    it.refreshValidity()
                }
            else ->
                fragment.viewModel.let {
                    val text = s.toString()
                    // isEmailDifferent is set here and also when the email field loses focus.
                    it.updateConfirmedEmail(text)
                }
        }
    }
}
