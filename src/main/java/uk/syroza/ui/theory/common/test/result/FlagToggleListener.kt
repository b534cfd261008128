/*
 * Forwards a flag toggle from the results list to the results screen's view model when kind is 0;
 * any other kind ignores the toggle.
 */
package uk.syroza.ui.theory.common.test.result

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.exam.models.ResultQuestion
import results.ResultsFlagListener

class FlagToggleListener(
    val kind: Int,
    val fragment: Fragment
) : ResultsFlagListener {

    override fun onFlagToggle(question: ResultQuestion) {
        when (kind) {
            // The cast means kind 0 requires a TestResultsFragment, or a ClassCastException is
            // thrown.
            0 -> with(fragment as TestResultsFragment) {
                // observing the returned LiveData is what runs the toggle
                viewModel.toggleFlagged(question)
                    .observe(viewLifecycleOwner, Observer { })
            }
            else -> {}
        }
    }

}
