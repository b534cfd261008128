/*
 * Logs the smart study analytics event first, then navigates to smart study and passes the
 * listener's action value into the direction.
 */
package app.practice.topics

import android.view.View
import navigation.navigateTo
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment

class SmartStudyClickListener(
    val fragment: PracticeTopicsFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        `fragment`.analyticsTracker.logEvent("smart_study_opened", null)
        navigateTo(`fragment`, ActionTopicsToSmartStudy(action))
    }
}
