/*
 * Click listener for the practice topics screen whose action code picks the target. Code 0 goes up
 * the navigation stack, codes 1 and 2 navigate by action id, and any other code logs an analytics
 * event before opening the review hub.
 */
package app.practice.topics

import android.view.View
import androidx.navigation.fragment.findNavController
import navigation.navigate
import uk.syroza.R
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment

class PracticeTopicsClickListener(
    val fragment: PracticeTopicsFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> `fragment`.findNavController().navigateUp()
            1 -> navigate(R.id.actionTopicsToMockExams, `fragment`)
            2 -> navigate(R.id.actionTopicsToImprovementHistory, `fragment`)
            else -> {
                // Smart study has nothing to show yet, so open the review hub instead
                `fragment`.analyticsTracker.logEvent("smart_study_empty_state_opened", null)
                navigate(R.id.actionTopicsToReviewHub, `fragment`)
            }
        }
    }
}
