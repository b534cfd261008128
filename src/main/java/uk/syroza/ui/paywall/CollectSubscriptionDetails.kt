/*
 * Keeps productDetails in step with the first normal product, or null when the list is empty.
 */
package uk.syroza.ui.paywall

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal suspend fun PaywallDialogFragment.collectSubscriptionDetails() {
    viewModel.normalDetails.map { it.getOrNull(0) }.collectLatest(this::storeSubscriptionDetails)
}
