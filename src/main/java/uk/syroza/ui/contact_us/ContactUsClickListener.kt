/*
 * Handles clicks on the contact form. Action 0 navigates up. Any other value validates the three
 * inputs in order, then submits them through the fragment's view model and reports progress and
 * the outcome as events.
 */
package uk.syroza.ui.contact_us

import android.util.Patterns
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import contactus.ShowProgress
import contactus.SubmitFailed
import contactus.SubmitSuccess
import kotlinx.coroutines.launch
import uk.syroza.R

class ContactUsClickListener(private val fragment: ContactUsFragment, action: Int): View.OnClickListener {
    // 0: navigate back, otherwise: validate the form and send it
    private val action = action

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.findNavController().navigateUp()
            else -> {
                // The fields are not in the order their names suggest: firstInput holds the email,
                // thirdInput the name and secondInput the message.
                val email = fragment.binding.firstInput.text?.toString()
                val name = fragment.binding.thirdInput.text?.toString()
                val message = fragment.binding.secondInput.text?.toString()
                // Only the first failing field gets an error dialog. The email is not trimmed, so
                // surrounding spaces fail the pattern, while a name or message of only blanks is
                // rejected.
                if (email == null || email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) fragment.showErrorDialog(fragment.binding.firstInput, R.string.invalid_email)
                else if (name == null || name.trim().isEmpty()) fragment.showErrorDialog(fragment.binding.thirdInput, R.string.invalid_name)
                else if (message == null || message.trim().isEmpty()) fragment.showErrorDialog(fragment.binding.secondInput, R.string.invalid_message)
                else {
                    with (fragment.viewModel) {
                        // ShowProgress is set before the launch, so it always comes before
                        // SubmitSuccess or SubmitFailed. The request runs in viewModelScope, not
                        // in the fragment's scope.
                        eventChannel.value = ShowProgress
                        viewModelScope.launch {
                            try {
                                networkFunctions.sendContactUs(email, name, message)
                                eventChannel.value = SubmitSuccess
                            } catch (th: Throwable) {
                                eventChannel.value = SubmitFailed(th)
                            }
                        }
                    }
                }
            }
        }
    }
}
