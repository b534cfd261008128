package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase

import playbilling.PurchaseProductParams

/**
 * The billing calls BillingManager runs once connected. Kind 19 opens the purchase flow for value
 * (the product params list built by launchPurchase); any other kind acknowledges value (a Purchase)
 * and, once the store confirms it, hands it to PurchaseHandler.
 */
class BillingRunnable(val kind: Int, val value: Any?, val manager: BillingManager) : Runnable {
    override fun run() {
        when (kind) {
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val productParamsList = value as List<PurchaseProductParams>
                val params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productParamsList)
                    .build()
                // MainActivity handles a purchase result only while this is set; it clears it
                // when the result arrives.
                manager.purchaseInitiatedChecker.value = true
                manager.billingClient?.launchBillingFlow(manager.activity, params)
            }
            else -> {
                val purchase = value as Purchase
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                manager.billingClient?.acknowledgePurchase(params) { billingResult ->
                    // An unacknowledged purchase is granted only once the store has it
                    // acknowledged.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        manager.svc.handlePurchase(purchase)
                    }
                }
            }
        }
    }
}
