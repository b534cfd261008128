package app.session

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import uk.syroza.ui.MainActivity

/**
 * Answers MainActivity's purchase queries, type 0 for in-app products and 1 for subscriptions.
 * Each purchase the store reports goes through BillingManager.acknowledgePurchase, which hands
 * purchased ones to PurchaseHandler; a failed query changes nothing.
 */
class PurchasesQueryListener(val activity: MainActivity, val type: Int) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases) {
                activity.billingManager.acknowledgePurchase(purchase)
            }
        }
    }
}
