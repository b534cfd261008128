// Stand-in for Google Play Billing (com.android.billingclient:billing): what a purchase flow buys,
// one playbilling.PurchaseProductParams (product details and offer token) per product.
package com.android.billingclient.api

import playbilling.PurchaseProductParams

class BillingFlowParams private constructor(val productDetailsParamsList: List<PurchaseProductParams>) {
    class Builder internal constructor() {
        private var productDetailsParamsList: List<PurchaseProductParams> = emptyList()

        fun setProductDetailsParamsList(list: List<PurchaseProductParams>): Builder =
            apply { productDetailsParamsList = list.toList() }

        fun build(): BillingFlowParams {
            if (productDetailsParamsList.isEmpty()) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            return BillingFlowParams(productDetailsParamsList)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
