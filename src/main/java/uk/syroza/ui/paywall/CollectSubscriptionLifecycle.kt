/*
 * Stores normal product details only while the view is at least STARTED, restarting collection on
 * each return.
 */
package uk.syroza.ui.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PaywallDialogFragment.collectSubscriptionLifecycle() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSubscriptionDetails()
    }
}
