// Stand-in for Google Play Billing (com.android.billingclient:billing): told when the connection
// to the billing service is set up.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
}
