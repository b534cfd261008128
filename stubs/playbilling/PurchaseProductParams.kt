// Stand-in for Google Play Billing: one product of a purchase flow, its details and the offer token
// to buy (BillingFlowParams.ProductDetailsParams), built from its Builder.
package playbilling

class PurchaseProductParams(builder: Builder) {
    val productDetails: StoreProduct = builder.productDetails
        ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
    val offerToken: String? = builder.offerToken

    class Builder {
        var productDetails: StoreProduct? = null
        var offerToken: String? = null
    }
}
