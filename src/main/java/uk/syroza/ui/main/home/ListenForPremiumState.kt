/*
 * Restarts collectPremiumState on each move to STARTED and cancels it when the view stops.
 */
package uk.syroza.ui.main.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun BaseHomeFragment.listenForPremiumState() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPremiumState()
    }
}
