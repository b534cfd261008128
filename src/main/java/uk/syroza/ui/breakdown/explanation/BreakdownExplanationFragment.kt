/*
 * Shows a breakdown screen: the close and back buttons get the same click-listener class with
 * different integer codes, top and container insets are applied, and each value the view model's
 * content emits goes to an action handler. onResume calls setSystemBarsLight with false each time
 * the fragment resumes.
 */
package uk.syroza.ui.breakdown.explanation

import app.database.ActionHandler
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.base.BaseFragment
import ui.breakdown.BreakdownClickListener
import ui.breakdown.BreakdownViewModel
import app.delegate.viewbinding.viewBindingOf
import highlight.CardHighlighter
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentBreakdownBinding
import kotlin.reflect.KProperty

class BreakdownExplanationFragment : BaseFragment(R.layout.fragment_breakdown, 3) {

    private val viewBinding: FragmentBreakdownBinding by viewBindingOf(FragmentBreakdownBinding::bind)
    val viewModel: BreakdownViewModel by viewModels()

    /**
     * Runs on every resume, so the bar style is set again after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        setSystemBarsLight(requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the second argument tells the two buttons apart within the shared listener class.
        viewBinding.closeButton.setOnClickListener(BreakdownClickListener(this, 0))
        viewBinding.backButton.setOnClickListener(BreakdownClickListener(this, 1))

        CardHighlighter.applyTopInsets(viewBinding.topInsets)
        CardHighlighter.applyContainerInsets(viewBinding.container)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, not when the
        // fragment is.
        viewModel.content.observe(
            viewLifecycleOwner,
            Observer<Any?> { ActionHandler(this, 4)(it) }
        )
    }

    companion object {
        /** The delegated properties' metadata the click listener reads (none are needed). */
        @JvmField
        val viewBindingProperties: Array<KProperty<*>> = emptyArray()
    }
}
