/*
 * Maps an index, fixed when the listener is built, to one action on the fragment: navigating up,
 * opening a fixed web page through the fragment's openUrl, resetting the navigation root through
 * the view model, or launching another app. ObriNoStateObserver builds instances with index 9 or
 * 10 for the header link, so both files must agree on these numbers. A click reads only the stored
 * index.
 */
package obrino.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.di.Event
import androidx.navigation.fragment.NavHostFragment
import uk.syroza.managers.NavRoot
import uk.syroza.ui.main.obrino.ObriNoFragment
import uk.syroza.ui.main.obrino.ObriNoViewModel

// Click handler for the cheap fuel screen; index selects which action runs.
class ObriNoClickListener(val fragment: ObriNoFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // Goes back one destination in the navigation graph that hosts this fragment.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            // Indexes 1 to 4, 7 and 8 each open a fixed page whose query carries the same tracking
            // parameters.
            1 -> fragment.openUrl("https://www.motorclub.example/drive/advice/learning-to-drive/what-you-need-to-know-about-the-driving-theory-test/?utm_medium=app&utm_source=syroza&utm_campaign=myclub&cid=app-syroza-myclub")
            2 -> fragment.openUrl("https://www.motorclub.example/drive/advice/learning-to-drive/how-to-pass-your-hazard-perception-test/?utm_medium=app&utm_source=syroza&utm_campaign=myclub&cid=app-syroza-myclub")
            3 -> fragment.openUrl("https://www.motorclub.example/drive/advice/learning-to-drive/how-to-pass-your-driving-test/?utm_medium=app&utm_source=syroza&utm_campaign=myclub&cid=app-syroza-myclub")
            4 -> fragment.openUrl("https://www.motorclub.example/drive/advice/learning-to-drive/driving-test-tips/?utm_medium=app&utm_source=syroza&utm_campaign=myclub&cid=app-syroza-myclub")
            5, 9 -> {
                // This cast assumes the fragment's view model is a ObriNoViewModel; any other
                // type throws ClassCastException.
                val obriNoViewModel = fragment.viewModel as ObriNoViewModel
                // The root is updated before the event is posted, so an observer reacting to the
                // event already sees the new root.
                obriNoViewModel.breakdownManager.updateRoot(NavRoot.MY_RAC)
                // A fresh Event is posted each click so its content can be taken once through
                // getContentIfNotHandled.
                obriNoViewModel.navigationEvent.value = Event(Unit)
            }
            6 -> {
                // Opens the roadside app when installed, otherwise its store page
                val intent = if (fragment.requireActivity().packageManager.getLaunchIntentForPackage("uk.co.rac.roadside") != null) {
                    fragment.requireActivity().packageManager.getLaunchIntentForPackage("uk.co.rac.roadside")
                } else {
                    // startActivity throws ActivityNotFoundException if no app can handle this
                    // view intent.
                    Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=uk.co.rac.roadside"))
                }
                fragment.startActivity(intent)
            }
            7 -> fragment.openUrl("https://www.motorclub.example/insurance/learner-driver-insurance?utm_medium=app&utm_source=syroza&utm_campaign=myclub&cid=app-syroza-myclub")
            8 -> fragment.openUrl("https://www.motorclub.example/drive/advice/learning-to-drive/?utm_medium=app&utm_source=syroza&utm_campaign=myclub&cid=app-syroza-myclub").also {
                return
            }
            else -> fragment.openUrl("https://www.motorclub.example/breakdown-cover?utm_medium=app&utm_source=syroza&utm_campaign=myclub&cid=app-syroza-myclub")
        }
    }
}
