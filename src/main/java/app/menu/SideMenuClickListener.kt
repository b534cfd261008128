/*
 * Handles taps on side-menu items, with menuAction choosing the item. Action 0 goes back, and
 * several items log an analytics event before navigating to a destination id. Action 5 either
 * navigates or shows the share dialog, depending on navigator. Action 6 asks before clearing the
 * video cache. Any other value prepares the breakdown screen and then navigates to it. The tapped
 * view is not used.
 */
package app.menu

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import dialogs.SimpleDialogs
import navigation.NavigationHelper
import uk.syroza.managers.NavRoot
import uk.syroza.ui.common.dialog.share.ShareDialogFragment
import uk.syroza.ui.sidemenu.SideMenuFragment

class SideMenuClickListener(
    private val fragment: SideMenuFragment,
    private val menuAction: Int
) : View.OnClickListener {

    override fun onClick(clickInterface: View) {
        when (menuAction) {
            // popBackStack closes the menu by returning to the previous destination.
            0 -> NavHostFragment.findNavController(fragment).popBackStack()
            1 -> {
                fragment.analyticsFunctions.logEvent(
                    "menu_share_feedback_tapped",
                    null
                )
                NavigationHelper.navigate(2131361914, fragment)
            }
            2 -> NavigationHelper.navigate(2131361912, fragment)
            3 -> {
                fragment.analyticsFunctions.logEvent(
                    "menu_contact_us_tapped",
                    null
                )
                NavigationHelper.navigate(2131361913, fragment)
            }
            4 -> {
                fragment.analyticsFunctions.logEvent(
                    "menu_user_guide_tapped",
                    null
                )
                NavigationHelper.navigate(2131361915, fragment)
            }
            5 ->
                if (fragment.navigator.get()) {
                    NavigationHelper.navigate(2131361861, fragment)
                } else {
                    ShareDialogFragment.showDialog(
                        fragment.childFragmentManager,
                        "menu screen"
                    )
                }
            // The dialog's result goes to SideMenuActions with action 2, which deletes the cached
            // videos only when it receives true.
            6 ->
                SimpleDialogs.showSimpleDialog(
                    fragment.requireContext(),
                    2131952458,
                    2131951670,
                    positiveButton = 2131951752,
                    negativeButton = 2131951726,
                    onResult = SideMenuActions(fragment, 2)
                )
            else -> {
                // The breakdown is prepared with MENU as its root before the navigation call that
                // follows.
                fragment.rateUsViewModel.prepareBreakdownNavigation(NavRoot.MENU)
                NavigationHelper.navigate(2131361977, fragment)
            }
        }
    }
}
