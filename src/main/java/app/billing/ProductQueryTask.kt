/*
 * Runnable that issues the product-detail queries. Type 0 sends an asynchronous subscription query
 * for three product ids and an in-app query for one id, each with a ProductDetailsListener whose
 * type routes its results. Any other type queries nothing and schedules a type 0 task through
 * runWhenConnected, so the queries wait for a connected client.
 */
package app.billing

import playbilling.ProductQuery
import playbilling.ProductQueryBuilder
import playbilling.QueryProductBuilder

class ProductQueryTask(val manager: BillingManager, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val subsQuery = ProductQueryBuilder()
                val subProduct = QueryProductBuilder()
                subProduct.productId = "sub_dt_full_kit"
                subProduct.productType = "subs"
                val fullKit = subProduct.build()

                val offer1 = QueryProductBuilder()
                offer1.productId = "sub_dt_full_kit_offer1"
                offer1.productType = "subs"
                val offer1Kit = offer1.build()

                val offer2 = QueryProductBuilder()
                offer2.productId = "sub_dt_full_kit_offer2"
                offer2.productType = "subs"
                val offer2Kit = offer2.build()

                subsQuery.setProductList(listOf(fullKit, offer1Kit, offer2Kit))
                val subsParams = ProductQuery(subsQuery)
                val client = manager.billingClient
                // If billingClient is null, neither query is sent.
                client?.queryProductDetailsAsync(subsParams, ProductDetailsListener(manager, 0))

                val inAppQuery = ProductQueryBuilder()
                val clips = QueryProductBuilder()
                clips.productId = "dt_exclusive_hazard_clips"
                clips.productType = "inapp"
                inAppQuery.setProductList(listOf(clips.build()))
                val inAppParams = ProductQuery(inAppQuery)
                // Listener type 1 lands in ProductDetailsListener's in-app branch.
                client?.queryProductDetailsAsync(inAppParams, ProductDetailsListener(manager, 1))
            }
            else -> {
                // When not connected, the new task is handed to connect, where it either waits in
                // runnables or starts a bind.
                manager.runWhenConnected(ProductQueryTask(manager, 0))
            }
        }

    }
}
