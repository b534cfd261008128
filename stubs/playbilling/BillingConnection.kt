// Stand-in for Google Play Billing: the connection to the billing service. The stand-in's service
// lives in this process (StoreBillingClient.bindService): once bound, the client is connected and
// the setup listener is told OK.
package playbilling

import com.android.billingclient.api.BillingClientStateListener

class BillingConnection(val client: StoreBillingClient, val listener: BillingClientStateListener) {
    fun onServiceConnected() {
        // A client closed or reset meanwhile stays as it is.
        if (client.connectionState != 1) {
            return
        }
        client.connectionState = 2
        client.logSuccess(BillingLogEvents.success(6))
        listener.onBillingSetupFinished(BillingOutcomes.ok)
    }
}
