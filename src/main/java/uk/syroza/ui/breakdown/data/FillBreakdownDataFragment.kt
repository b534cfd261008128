/*
 * Runs a form screen for breakdown data. When the view is created, it wires text watchers and
 * click, touch and focus listeners to the bound views, passing each one this fragment and a
 * numeric code, and it styles the terms text. Four coroutines collect view-model streams while the
 * view is at least STARTED. One renders state through StateRenderer, one opens the final screen as
 * submitted, one shows pending messages as toasts, and one opens the final screen as failed.
 */
package uk.syroza.ui.breakdown.data

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import breakdown.form.ActionClickListener
import breakdown.form.BreakdownTextWatcher
import breakdown.form.FillBreakdownViewModel
import breakdown.form.FocusChangeListener
import breakdown.ScrollTouchListener
import breakdown.form.StateRenderer
import app.databinding.FragmentFillBreakdownDataBinding
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import navigation.navigate
import app.io.setSystemBarsLight
import uk.syroza.R
import uk.syroza.ui.breakdown.FinalViewType
import androidx.core.os.bundleOf
import util.observe
import app.delegate.viewbinding.viewBinding
import viewext.hide
import viewext.reveal

class FillBreakdownDataFragment : BaseFragment(R.layout.fragment_fill_breakdown_data) {
    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes and keeps its streams across view recreation.
     */
    val viewModel: FillBreakdownViewModel by viewModels()

    /**
     * Bound from the inflated layout through FragmentFillBreakdownDataBinding::bind, so it is
     * usable only once the view exists, from onViewCreated onward.
     */
    val binding: FragmentFillBreakdownDataBinding by viewBinding(FragmentFillBreakdownDataBinding::bind)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the light system bars come back when the user returns from
        // another screen.
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            binding.mainContainer.hide()
            backArrow.hide()
            mainContainer.reveal()
        }

        lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
            // it when the view drops below STARTED, so StateRenderer never touches views while the
            // screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(StateRenderer(this@FillBreakdownDataFragment))
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.lastSavedState.observe { event ->
                    event?.getContentIfNotHandled()?.let {
                        this@FillBreakdownDataFragment.lastSavedDataChanged()
                    }
                }
            }
        }


        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pendingState.observe { event ->
                    event?.getContentIfNotHandled()?.let {
                        Toast.makeText(
                            requireContext(),
                            it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.failedState.observe { event ->
                    event?.getContentIfNotHandled()?.let {
                        // Uses the same "view_type" key as lastSavedDataChanged, so the final
                        // screen tells the two outcomes apart by this value alone.
                        navigate(R.id.fill_breakdown_final, bundleOf("view_type" to FinalViewType.Failed))
                    }
                }
            }
        }

        // Every child gets a listener with code 5. A view keeps only one click listener, so the
        // later setOnClickListener calls below replace this one on any child they also target.
        binding.mainContainer.children.forEach { childView ->
            childView.setOnClickListener(BreakdownClickListener(this, 5))
        }

        binding.mainContainer.setOnClickListener(BreakdownClickListener(this, 5))
        binding.root.setOnTouchListener(ScrollTouchListener(this))
        binding.root.children.forEach { childView ->
            childView.setOnClickListener(BreakdownClickListener(this, 5))
        }

        binding.continueButton.setOnClickListener(BreakdownClickListener(this, 0))
        binding.linkText.setOnClickListener(ActionClickListener(0, binding, this))
        binding.closeButton.setOnClickListener(BreakdownClickListener(this, 1))
        binding.cancelButton.setOnClickListener(BreakdownClickListener(this, 2))
        binding.backArrow.setOnClickListener(BreakdownClickListener(this, 3))
        // One watcher class serves all four fields, and the second argument tells them apart.
        binding.firstName.addTextChangedListener(BreakdownTextWatcher(this, 1))
        binding.lastName.addTextChangedListener(BreakdownTextWatcher(this, 2))
        binding.email.addTextChangedListener(BreakdownTextWatcher(this, 0))
        // The focus listener gets the binding as well as the fragment, so it can reach other
        // views.
        binding.email.onFocusChangeListener = FocusChangeListener(this, binding)
        binding.confirmEmail.addTextChangedListener(BreakdownTextWatcher(this, 3))
        binding.backArrow.setOnClickListener(BreakdownClickListener(this, 4))


        val originalString = getString(R.string.terms)
        val linkText = binding.linkText

        // Bold and underline the last 20 characters of the text
        val spannableString = SpannableStringBuilder()
        spannableString.append(originalString)
        // The terms string must have at least 20 characters, or the negative start index makes
        // setSpan throw. For a 50-character string, the span covers indices 30 to 50.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            originalString.length - 20,
            originalString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            UnderlineSpan(),
            originalString.length - 20,
            originalString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        linkText.text = spannableString
    }

    private fun lastSavedDataChanged() {

        // Reached only through a fresh lastSavedState event. It sends FINAL_SUBMITTED, where the
        // failure path sends Failed.
        val bundle = bundleOf("view_type" to FinalViewType.FINAL_SUBMITTED)
        navigate(R.id.fill_breakdown_final, bundle)
    }

    /** The binding under the name the click listener reads. */
    fun getBinding4(): FragmentFillBreakdownDataBinding = binding

    /**
     * Holds an empty array, so anything reading it finds no delegated-property metadata.
     */
    companion object {
        /** The delegated properties' metadata the click listener reads (none are needed). */
        @JvmField
        val bindingDelegates: Array<KProperty<*>> = emptyArray()
    }
}
