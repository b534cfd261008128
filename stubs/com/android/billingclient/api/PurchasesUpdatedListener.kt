// Stand-in for Google Play Billing (com.android.billingclient:billing): told the outcome of each
// purchase flow.
package com.android.billingclient.api

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
