/*
 * Builds the practice topics screen's arguments from a Bundle. A Bundle without the showPaywall
 * key gives false, the same as the constructor's default.
 */
package uk.syroza.ui.theory.practice.topics

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * showPaywall opens the premium screen on arrival; it defaults to false.
 */
data class PracticeTopicsFragmentArgs(
    val showPaywall: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeTopicsFragmentArgs {
            bundle.classLoader = PracticeTopicsFragmentArgs::class.java.classLoader
            val showPaywall = if (bundle.containsKey("showPaywall")) bundle.getBoolean("showPaywall") else false
            return PracticeTopicsFragmentArgs(showPaywall)
        }
    }
}
