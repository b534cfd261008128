// Stand-in for Google Play Billing (com.android.billingclient:billing): the result of a billing
// call, a response code from BillingClient.BillingResponseCode and a debug message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    override fun toString(): String = "Response Code: $responseCode, Debug Message: $debugMessage"
}
