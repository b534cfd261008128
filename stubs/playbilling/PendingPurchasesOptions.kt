// Stand-in for Google Play Billing: which pending purchases the client accepts
// (PendingPurchasesParams). The stand-in's store makes no pending purchases.
package playbilling

class PendingPurchasesOptions {
    var oneTimeProducts: Boolean = false
    var prepaidPlans: Boolean = false
}
