/*
 * Runs the e-mail checks only when the field loses focus; gaining focus does nothing. On blur it
 * stores the field's text and sets two flags. The e-mail is marked different from the confirmation
 * only once a confirmation has been typed, and it is marked badly formed only when it is non-empty
 * and fails EMAIL_REGEX.
 */
package breakdown.form

import android.view.View
import app.databinding.FragmentFillBreakdownDataBinding as BreakdownFormBinding
import kotlinx.coroutines.flow.update
import uk.syroza.ui.breakdown.data.FillBreakdownDataFragment

/**
 * Validates the e-mail field when it loses focus.
 */
class FocusChangeListener(
    private val fragment: FillBreakdownDataFragment,
    private val binding: BreakdownFormBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.viewModel.run {
                val text = binding.email.text.toString()
                // confirmedEmail is read inside the update lambda, so it comes from the latest
                // state. An empty confirmation, "" for example, never marks the e-mail as
                // different.
                state.update {
                    it.copy(
                        email = text,
                        isEmailDifferent = it.confirmedEmail != text && it.confirmedEmail.isNotEmpty(),
                        isEmailError = !FillBreakdownViewModel.EMAIL_REGEX.matches(text) && text.isNotEmpty()
                    )
                }
                refreshValidity()
            }
        }
    }
}
