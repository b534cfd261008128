/*
 * Handles clicks on the final breakdown-submission screen in one of two ways, chosen by kind. Kind
 * 0 pops the fragment's navigation back stack to a destination picked from the breakdown manager's
 * nav root. Any other kind opens an email composer with a support subject and the device's Android
 * ID already filled in.
 */
package breakdown

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import timber.log.Timber
import uk.syroza.managers.NavRoot
import uk.syroza.ui.breakdown.FinalSubmittingFragment

class BreakdownClickListener( val f:FinalSubmittingFragment, val kind:Int ):View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0-> {
                // A null nav root goes to the same destination as MAIN_SCREEN. The when covers
                // every NavRoot constant, so a new constant must be added here.
                val destination = when (f.breakdownManager.navRoot) {
                    null -> 2131362531
                    NavRoot.MENU -> 2131362754
                    NavRoot.MAIN_SCREEN -> 2131362531
                    NavRoot.MY_RAC -> 2131362104
                }
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(f)
                // This destination returns to the graph's start destination instead
                if (destination == 2131362104) {
                    navController.popBackStack(navController.graph.startDestinationId, false)
                } else {
                    // Inclusive false keeps the target destination on the stack, so the user lands
                    // on it and not on the screen before it.
                    navController.popBackStack(destination, false)
                }
            }
            else -> {/*email*/
                val intent = Intent(Intent.ACTION_SENDTO)
                val uniqueId = Settings.Secure.getString(f.requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                intent.setData(Uri.parse("mailto:"))
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>("support@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Breakdown cover submission problem")
                // The blank lines leave room for the user's own message above the device ID line.
                intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\nDevice ID: $uniqueId")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If no installed app handles mailto, the exception is only logged and the click
                // has no visible effect.
                try {
                    f.requireActivity().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.d("No activity found to handle the support email intent.")
                }
            }
        }
    }
}
