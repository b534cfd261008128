/*
 * Observes cache state only while the view is at least STARTED, restarting collection each time.
 */
package uk.syroza.ui.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PaywallDialogFragment.observeOnViewCreated() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeCacheState() }
}
