package ui.dialog

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import uk.syroza.ui.MainActivity
import uk.syroza.ui.contact_us.ContactUsFragment
import uk.syroza.ui.sidemenu.SideMenuFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Dialog button click handler shared by several screens; [type] selects the
 * action performed on [target].
 */
internal class DialogClickHandler(
    private val target: Any?,
    private val type: Int,
) : DialogInterface.OnClickListener {
    /**
     * Any type outside 1 to 3 falls into the else branch, so its target must be a SideMenuFragment
     * or the cast throws ClassCastException.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            // MainActivity -> request the POST_NOTIFICATIONS permission
            1 -> {
                val activity = target as MainActivity
                // Throws NullPointerException if called with a null dialog.
                dialog!!.dismiss()
                activity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            // ContactUsFragment -> navigate back
            2 -> {
                val fragment = target as ContactUsFragment
                dialog!!.dismiss()
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            // Return focus to the given view, if any
            3 -> {
                // The nullable cast allows a null target, in which case only the dismiss happens.
                val view = target as View?
                dialog!!.dismiss()
                view?.requestFocus()
            }
            // SideMenuFragment -> open the app's notification settings
            else -> {
                val fragment = target as SideMenuFragment
                dialog!!.dismiss()
                // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API 26;
                // older devices get the app details screen instead.
                val intent: Intent = if (Build.VERSION.SDK_INT >= 26) {
                    Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(
                            android.provider.Settings.EXTRA_APP_PACKAGE,
                            fragment.requireContext().packageName,
                        )
                } else {
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts(
                            "package",
                            fragment.requireActivity().packageName,
                            null,
                        ),
                    )
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        }
    }
}
