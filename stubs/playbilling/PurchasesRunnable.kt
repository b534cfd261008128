// Stand-in for Google Play Billing: the work of a purchase query (queryPurchasesAsync): the
// purchases of one product type the store holds for this user, none unless a test added them.
package playbilling

import com.android.billingclient.api.PurchasesResponseListener

class PurchasesRunnable(
    val client: StoreBillingClient,
    val productType: String,
    val listener: PurchasesResponseListener,
    kind: Int,
) : Runnable {
    override fun run() {
        client.logSuccess(BillingLogEvents.success(9))
        listener.onQueryPurchasesResponse(BillingOutcomes.ok, LocalPlayStore.ownedPurchases(client.context, productType))
    }
}
