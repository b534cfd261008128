package uk.syroza.ui.main

import kotlinx.coroutines.flow.StateFlow

/**
 * Implemented by the application: tab screens report the current tab, and MainFragment collects
 * it to colour its bottom bar.
 */
interface MainNavListener {
    val navItemBuffer: StateFlow<MainNavItem>

    fun setNavItem(navItem: MainNavItem)
}
