// Stand-in for Google Play Billing: answers a purchase query that took too long with
// SERVICE_TIMEOUT and no purchases. The stand-in's store always answers in time.
package playbilling

import com.android.billingclient.api.PurchasesResponseListener

class TimeoutTask(val client: StoreBillingClient, val listener: PurchasesResponseListener, kind: Int) : Runnable {
    override fun run() {
        val result = BillingOutcomes.serviceTimeout
        client.logFailure(BillingLogEvents.failure(24, 9, result))
        listener.onQueryPurchasesResponse(result, emptyList())
    }
}
