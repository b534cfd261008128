/*
 * Click listener for practice option choices: index 0 logs Practice_Theory_Open and opens the
 * practice main menu; any other index logs Practice_Hazard_Open and opens the selected topic mock
 * test options, navigating from the given fragment.
 */
package app.practice.listeners

import android.view.View
import uk.syroza.R
import uk.syroza.ui.theory.practice.PracticeOptionChoiceFragment
import navigation.NavigationHelper

class PracticeOptionClickListener(private val fragment: PracticeOptionChoiceFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.choiceHelper.logEvent("Practice_Theory_Open", null)
                NavigationHelper.navigateById(R.id.openPracticeMainMenu, fragment)
            }
            else -> {
                fragment.choiceHelper.logEvent("Practice_Hazard_Open", null)
                NavigationHelper.navigateById(R.id.openPracticeSelectedTopicMockTestOptions, fragment)
            }
        }
    }
}
