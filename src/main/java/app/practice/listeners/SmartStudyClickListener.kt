/*
 * Click listener for the smart study start screen: index 0 logs a start tap through the fragment's
 * view model, then navigates to test options with the SMART_STUDY topic; any other index goes back
 * one destination with navigateUp.
 */
package app.practice.listeners

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.ui.theory.practice.StartSmartStudyFragment
import navigation.NavigationHelper

class SmartStudyClickListener(private val fragment: StartSmartStudyFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.analyticsFunctions.logEvent("smart_study_start_test_tapped", null)

                val smartStudyTopic = TopicEnum.SMART_STUDY
                val action = StartSmartStudyDirections.actionStartSmartStudyToTestOptions(topic = smartStudyTopic)
                NavigationHelper.navigateByDirections(fragment, action)
            }
            else -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
