/*
 * Saves the normal product details, which applySubscriptionOffer formats as the original price.
 */
package uk.syroza.ui.paywall

import com.android.billingclient.api.ProductDetails

internal fun PaywallDialogFragment.storeSubscriptionDetails(details: ProductDetails?) {
    this.productDetails = details
}
