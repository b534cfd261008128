package uk.syroza.ui

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import uk.syroza.R
import uk.syroza.ui.main.MainFragment

/** The hosting activity as the app's [MainActivity]; throws when the fragment is hosted elsewhere. */
fun Fragment.requireMainActivity(): MainActivity = requireActivity() as MainActivity

/** The main screen's bottom navigation (MainFragment's bottomNavigationView). */
val MainActivity.bottomNavigation: MainBottomNavigation
    get() = MainBottomNavigation(this)

/**
 * The bottom navigation of the main screen as the activity reaches it: it lives in [MainFragment],
 * a destination of the activity's nav host, so it can be shown or hidden only while that fragment
 * has its view; otherwise there is no bottom navigation on screen and nothing changes.
 */
class MainBottomNavigation(private val activity: MainActivity) {

    fun setShown(shown: Boolean) {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        val mainFragment = navHost?.childFragmentManager?.fragments
            ?.firstOrNull { it is MainFragment } as MainFragment?
        if (mainFragment?.view != null) {
            mainFragment.binding.bottomNavigationView.isVisible = shown
        }
    }
}
