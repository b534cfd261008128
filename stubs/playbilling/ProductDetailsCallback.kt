// Stand-in for Google Play Billing: told the product details a query found
// (ProductDetailsResponseListener). The list holds StoreProduct items.
package playbilling

interface ProductDetailsCallback {
    fun onProductDetailsResponse(response: BillingOutcome, skuDetails: ArrayList<*>)
}
