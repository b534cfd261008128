/*
 * Picks the view-model flow that matches the offer type and reduces each list to its first
 * product, or null when the list is empty. It then applies that product to the paywall.
 */
package uk.syroza.ui.paywall

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import uk.syroza.ui.paywall.PaywallDialogFragment.SubscriptionOfferType

internal suspend fun PaywallDialogFragment.collectSubscriptionOffer(type: SubscriptionOfferType) {
    val details = when (type) {
        SubscriptionOfferType.NORMAL -> viewModel.normalDetails.map { it.getOrNull(0) }
        SubscriptionOfferType.DISCOUNT -> viewModel.discountDetails.map { it.getOrNull(0) }
        SubscriptionOfferType.TRIAL -> viewModel.trialDetails.map { it.getOrNull(0) }
    }
    // collectLatest cancels an apply still in progress when a newer value arrives.
    details.collectLatest { applySubscriptionOffer(it, type) }
}
