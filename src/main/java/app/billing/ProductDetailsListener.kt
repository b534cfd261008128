/*
 * Routes a product-details response into the store's flows. Type 0 handles the subscription query
 * and matches three subscription ids to their flows. Any other type handles the in-app query and
 * matches only the exclusive clips id. Ids that do not match are ignored, and a non-zero response
 * code emits nothing. Because each flow replays one value, a repeated response replaces the
 * details held there.
 */
package app.billing

import billing.PurchaseHandler

import java.util.ArrayList

import timber.log.Timber

import playbilling.BillingOutcome
import playbilling.ProductDetailsCallback
import playbilling.StoreProduct

class ProductDetailsListener(val manager: BillingManager, val type: Int) :
    ProductDetailsCallback {
    override fun onProductDetailsResponse(response: BillingOutcome, skuDetails: ArrayList<*>) {
        // The type is the one the creating ProductQueryTask passed for each query.
        when (this.type) {
            0 -> {
                if (response.responseCode == 0) {
                    val handler: PurchaseHandler = this.manager.svc
                    if (response.responseCode == 0) {
                        for (item in skuDetails) {
                            // An element that is not a StoreProduct throws ClassCastException here
                            // and ends the whole loop.
                            val productDetails = item as StoreProduct
                            if (productDetails.productId == "sub_dt_full_kit") {
                                val store: PremiumProductStore = handler.purchaseManager
                                // The result of tryEmit is not checked.
                                store.subProductFlow.tryEmit(productDetails)
                                // An id that matched skips the remaining comparisons.
                                continue
                            }
                            val productId: String = productDetails.productId
                            if (productId == "sub_dt_full_kit_offer1") {
                                val store: PremiumProductStore = handler.purchaseManager
                                store.offer1Flow.tryEmit(productDetails)
                                continue
                            }
                            if (productId == "sub_dt_full_kit_offer2") {
                                val store: PremiumProductStore = handler.purchaseManager
                                store.offer2Flow.tryEmit(productDetails)
                            }
                        }
                    } else {
                        Timber.e("FAILED TO GET SUBSCRIPTION PRODUCTS")
                    }
                }
            }
            else -> {
                if (response.responseCode == 0) {
                    val handler: PurchaseHandler = this.manager.svc
                    if (response.responseCode == 0) {
                        // Every element is cast, even though only one id is looked for.
                        for (item in skuDetails) {
                            val productDetails = item as StoreProduct
                            if (productDetails.productId == "dt_exclusive_hazard_clips") {
                                val store: PremiumProductStore = handler.purchaseManager
                                store.exclusiveClipsFlow.tryEmit(productDetails)
                            }
                        }
                    } else {
                        Timber.e("FAILED TO GET IN APP PRODUCTS")
                    }
                }
            }
        }
    }
}
