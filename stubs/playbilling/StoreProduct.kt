// Stand-in for Google Play Billing: the billing library's internal name for a ProductDetails.
package playbilling

typealias StoreProduct = com.android.billingclient.api.ProductDetails
