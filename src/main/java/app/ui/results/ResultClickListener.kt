/*
 * Handles clicks on a test-result row, using kind to choose between the whole row and its flag
 * frame. A row click navigates to the single-question screen only when the holder's listener has
 * kind 0. A click on the flag frame asks the listener to toggle the question's flag.
 */
package app.ui.results

import android.view.View
import app.di.ActionGlobalToSingleQuestion
import navigation.NavigationHelper
import app.exam.models.ResultQuestion
import uk.syroza.ui.theory.common.test.result.FlagToggleListener
import uk.syroza.ui.theory.common.test.result.TestResultsFragment

class ResultClickListener(
    @JvmField val binding: ResultViewHolder,
    @JvmField val question: ResultQuestion,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val v = binding.callbacks as FlagToggleListener
                when (v.kind) {
                    // Listeners of any other kind ignore the row click, and the question's choice
                    // must be non-null here or !! throws.
                    0 -> NavigationHelper.navigate(
                        v.fragment as TestResultsFragment,
                        ActionGlobalToSingleQuestion(
                            question.id,
                            question.choice!!
                        )
                    )
                }
            }
            else -> (binding.callbacks as FlagToggleListener).onFlagToggle(question)
        }
    }
}
