/*
 * Shows the contact form. ContactUsClickListener is wired so the image navigates back and the
 * title submits the form. The view model's event flow is collected while the view is started, and
 * the listener calls showErrorDialog when validation fails.
 */
package uk.syroza.ui.contact_us

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import collectors.EventCollector
import contactus.ContactUsFragmentViewModel
import androidx.appcompat.app.AlertDialog
import ui.dialog.DialogClickHandler
import app.listeners.TouchListener
import uk.syroza.R
import app.databinding.FragmentContactUsBinding
import app.delegate.viewbinding.viewBindingOf

class ContactUsFragment : BaseFragment(R.layout.fragment_contact_us, 4) {
    private val bindingDelegate = viewBindingOf(FragmentContactUsBinding::bind)
    /**
     * This is public so ContactUsClickListener can read the input fields.
     */
    val binding by bindingDelegate
    val viewModel by viewModels<ContactUsFragmentViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnTouchListener(TouchListener(1))

        binding.image.setOnClickListener(ContactUsClickListener(this, 0))

        binding.title.setOnClickListener(ContactUsClickListener(this, 1))

        lifecycleScope.launchWhenStarted {
            // Collection restarts each time the view's lifecycle reaches STARTED and is cancelled
            // when it drops below that state, so no events are collected while the view is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(EventCollector(this@ContactUsFragment, 3))
            }
        }
    }

    /**
     * messageId is a string resource. The field that failed validation is passed to the OK
     * button's handler.
     */
    fun showErrorDialog(text: AppCompatEditText, messageId: Int) {
        AlertDialog.Builder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(
                android.R.string.ok,
                DialogClickHandler(text, 3)
            )
            .show()
    }
}
