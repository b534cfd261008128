package navigation

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.insets.applyToolbarInsets

/**
 * Navigation shortcuts used by the screens. An id may be an action or a destination of the graph
 * the fragment's NavController holds.
 */
object NavigationHelper {

    @JvmStatic
    fun navigate(@IdRes id: Int, fragment: Fragment) {
        fragment.findNavController().navigate(id)
    }

    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        fragment.findNavController().navigate(directions)
    }

    /**
     * Navigates with [actionId] on the NavController that is showing [destinationId]: the
     * fragment's own one or, for a fragment inside a nested host (a tab), an enclosing one. When
     * none shows it (the screen already moved on after a repeated tap) nothing happens.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(fragment: Fragment, @IdRes destinationId: Int, @IdRes actionId: Int, args: Bundle? = null) {
        var current: Fragment? = fragment
        var showing = false
        while (current != null) {
            if (current is NavHostFragment) {
                val controller: NavController = current.navController
                showing = showing || controller.currentDestination?.id == destinationId
                // The action runs on the first host, from the one showing the destination up,
                // that knows it: a tab's destinations live in the tab graph, the study areas a
                // tab opens live in the app's graph around it.
                if (showing && controller.canNavigate(actionId)) {
                    controller.navigate(actionId, args)
                    return
                }
            }
            current = current.parentFragment
        }
    }

    private fun NavController.canNavigate(@IdRes id: Int): Boolean =
        currentDestination?.getAction(id) != null ||
            (currentDestination?.parent ?: graph).findNode(id) != null

    @JvmStatic
    fun navigateTo(@IdRes id: Int, fragment: Fragment) = navigate(id, fragment)

    @JvmStatic
    fun navigateById(@IdRes id: Int, fragment: Fragment) = navigate(id, fragment)

    /** Opens a notice (a dialog destination) by its id. */
    @JvmStatic
    fun showNotice(@IdRes id: Int, fragment: Fragment) = navigate(id, fragment)

    @JvmStatic
    fun navigateWithDirections(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateByDirections(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateToTestResults(fragment: Fragment, directions: NavDirections) = navigate(fragment, directions)

    @JvmStatic
    fun navigateWithArgs(fragment: Fragment, @IdRes id: Int, args: Bundle?) {
        fragment.findNavController().navigate(id, args)
    }

    /**
     * From a tab, leaves the tabs: navigates with [actionId] on the NavController showing
     * [destinationId] (the screen that hosts the tabs), as [navigate] does.
     */
    @JvmStatic
    fun navigateToTab(fragment: Fragment, @IdRes destinationId: Int, @IdRes actionId: Int) =
        navigate(fragment, destinationId, actionId)

    /** Shows [icon] as the toolbar's navigation button, which goes up. */
    @JvmStatic
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar, @DrawableRes icon: Int) {
        toolbar.setNavigationIcon(icon)
        toolbar.setNavigationOnClickListener { fragment.findNavController().navigateUp() }
    }

    @JvmStatic
    fun setupNavigation(fragment: Fragment, toolbar: Toolbar, @DrawableRes icon: Int) =
        setupToolbar(fragment, toolbar, icon)
}

fun navigate(@IdRes id: Int, fragment: Fragment) = NavigationHelper.navigate(id, fragment)

fun Fragment.navigate(@IdRes id: Int, args: Bundle?) = NavigationHelper.navigateWithArgs(this, id, args)

fun navigateTo(@IdRes id: Int, fragment: Fragment) = NavigationHelper.navigate(id, fragment)

fun navigateTo(fragment: Fragment, directions: NavDirections) = NavigationHelper.navigate(fragment, directions)

@JvmName("navigateToDirections")
fun Fragment.navigateTo(directions: NavDirections) = NavigationHelper.navigate(this, directions)

fun Fragment.navigateTo(@IdRes id: Int) = NavigationHelper.navigate(id, this)

fun Fragment.navigateTo(args: Bundle?, @IdRes id: Int) = NavigationHelper.navigateWithArgs(this, id, args)

fun Fragment.navigateWithDirections(directions: NavDirections) = NavigationHelper.navigate(this, directions)

fun navigateToAction(@IdRes id: Int, fragment: Fragment) = NavigationHelper.navigate(id, fragment)

/** Navigates only when the current destination has the action, so a repeated tap is ignored. */
fun Fragment.navigateSafely(directions: NavDirections) {
    val controller = findNavController()
    if (controller.currentDestination?.getAction(directions.actionId) != null) {
        controller.navigate(directions)
    }
}

fun setupToolbar(fragment: Fragment, toolbar: Toolbar, @DrawableRes icon: Int) =
    NavigationHelper.setupToolbar(fragment, toolbar, icon)

@JvmName("setupToolbarOf")
fun Fragment.setupToolbar(toolbar: Toolbar, @DrawableRes icon: Int) =
    NavigationHelper.setupToolbar(this, toolbar, icon)

/** A screen's own toolbar view (no navigation icon of its own): it clears the status bar. */
fun View.setupToolbar() = applyToolbarInsets()

fun Fragment.setupHomeBackNavigation(toolbar: Toolbar, @DrawableRes icon: Int) =
    NavigationHelper.setupToolbar(this, toolbar, icon)
