// Stand-in for Google Play Billing (com.android.billingclient:billing): told the purchases a
// purchase query found.
package com.android.billingclient.api

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}
