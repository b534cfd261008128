// Stand-in for Google Play Billing: the billing library's internal name for a
// PurchasesUpdatedListener.
package playbilling

typealias PurchaseUpdateListener = com.android.billingclient.api.PurchasesUpdatedListener
