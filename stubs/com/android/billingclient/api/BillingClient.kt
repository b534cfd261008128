// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here:
// the client's public face, with the response codes and product types callers name. The one
// implementation is playbilling.StoreBillingClient, which answers from playbilling.LocalPlayStore.
package com.android.billingclient.api

import android.app.Activity

abstract class BillingClient {
    /** The response codes of Play Billing, with their values. */
    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    abstract fun isReady(): Boolean

    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    abstract fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener)
}
