// Stand-in for Google Play Billing: the billing library's internal name for a BillingResult.
package playbilling

typealias BillingOutcome = com.android.billingclient.api.BillingResult
