package uk.syroza.ui.paywall

import F2.m_2

/**
 * Null is stored as is. It later supplies the original price.
 */
internal fun PaywallDialogFragment.storeSubscriptionDetails(details: m_2?) {
    this.productDetails = details
}
