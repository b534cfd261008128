package uk.syroza.ui.main.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uk.syroza.R

/**
 * Actions of mainHomeFragment in the tab graph (res/xml/main_tab_graph.xml).
 */
class HomeFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun toRoot(): NavDirections = ActionOnlyNavDirections(R.id.toRoot)
    }
}
