/*
 * Applies offers of the given type only while the view is at least STARTED. Collection is
 * cancelled on stop and started again on the next start.
 */
package uk.syroza.ui.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import uk.syroza.ui.paywall.PaywallDialogFragment.SubscriptionOfferType

internal suspend fun PaywallDialogFragment.collectSubscriptionOfferLifecycle(type: SubscriptionOfferType) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectSubscriptionOffer(type) }
}
