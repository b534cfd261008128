/*
 * Maps the checked button of the results filter radio group to a ResultQuestionFilterType and
 * stores it in the results fragment's view model.
 */
package app.test.result

import android.widget.RadioGroup
import uk.syroza.ui.theory.common.test.result.TestResultsFragment
import uk.syroza.ui.theory.common.test.result.model.ResultQuestionFilterType

class ResultFilterListener (val fragment: TestResultsFragment): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        val type = when(checkedId) {
            uk.syroza.R.id.filter_all -> ResultQuestionFilterType.ALL
            uk.syroza.R.id.filter_correct -> ResultQuestionFilterType.CORRECT
            uk.syroza.R.id.filter_wrong -> ResultQuestionFilterType.WRONG
            // Any other checked id throws, including -1, which RadioGroup reports when its
            // selection is cleared.
            uk.syroza.R.id.filter_flagged -> ResultQuestionFilterType.FLAGGED
            else -> throw IllegalArgumentException()
        }
        fragment.viewModel.filterType.value = type
    }
}
