// Stand-in for Google Play Billing: the fixed results the billing client answers with.
package playbilling

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * Each result is one shared object built once, so every caller gets the same instance; ok and
 * featureSupported are separate objects with the same OK code.
 */
object BillingOutcomes {
    @JvmField val ok = BillingResult(BillingResponseCode.OK)
    @JvmField val alreadyConnecting =
        BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Client is already in the process of connecting to billing service.")
    @JvmField val closed =
        BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Billing client was already closed and can't be reused.")
    @JvmField val unavailable =
        BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.")
    @JvmField val serviceDisconnected =
        BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
    @JvmField val featureSupported = BillingResult(BillingResponseCode.OK)
    @JvmField val featureNotSupported =
        BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support the feature.")
    @JvmField val invalidProductType = BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Invalid product type.")
    @JvmField val serviceTimeout =
        BillingResult(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.")
    @JvmField val userCanceled = BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow.")
    @JvmField val itemUnavailable = BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The requested product is not available.")
    @JvmField val internalError = BillingResult(BillingResponseCode.ERROR, "An internal error occurred.")
}
