// Stand-in for Google Play Billing: the Play Store's side, kept in this process. Its catalogue is
// the asset playbilling/products.json (a JSON array of products in Play's ProductDetails shape).
// It holds no purchases: only a test's own call adds one.
//
// For tests:
//   LocalPlayStore.enqueuePurchase("sub_dt_full_kit")  the next purchase flow of that product ends
//                                                      OK with a new, unacknowledged purchase,
//                                                      which the store then holds;
//   LocalPlayStore.addOwnedPurchase("sub_dt_full_kit") the store holds an acknowledged purchase of
//                                                      it (as if bought on another device), so the
//                                                      next purchase query (every MainActivity
//                                                      start, or restore) reports it;
//   LocalPlayStore.reset()                             forgets both (the state lives for the JVM).
package playbilling

import android.content.Context
import com.android.billingclient.api.Purchase
import org.json.JSONArray
import org.json.JSONObject

object LocalPlayStore {
    const val PRODUCTS_ASSET = "playbilling/products.json"

    private var catalogue: List<StoreProduct>? = null
    private val enqueued = mutableListOf<String>()
    private val owned = mutableListOf<Purchase>()
    private var lastToken = 0

    @JvmStatic
    @Synchronized
    fun enqueuePurchase(productId: String) {
        enqueued += productId
    }

    @JvmStatic
    @Synchronized
    fun addOwnedPurchase(productId: String) {
        owned += newPurchase(productId, acknowledged = true)
    }

    @JvmStatic
    @Synchronized
    fun reset() {
        enqueued.clear()
        owned.clear()
    }

    @Synchronized
    fun products(context: Context): List<StoreProduct> =
        catalogue ?: context.assets.open(PRODUCTS_ASSET).bufferedReader().use { it.readText() }.let { text ->
            val items = JSONArray(text)
            (0 until items.length()).map { StoreProduct(items.getJSONObject(it).toString()) }
        }.also { catalogue = it }

    /** The catalogue's products that match a query's id and type, in catalogue order. */
    fun productDetails(context: Context, query: List<QueryProduct>): List<StoreProduct> =
        products(context).filter { product ->
            query.any { it.productId == product.productId && it.productType == product.productType }
        }

    /** The purchase a test enqueued for [productId], now held by the store; null if none. */
    @Synchronized
    fun takeEnqueuedPurchase(productId: String): Purchase? {
        if (!enqueued.remove(productId)) {
            return null
        }
        return newPurchase(productId, acknowledged = false).also { owned += it }
    }

    @Synchronized
    fun ownedPurchases(context: Context, productType: String): List<Purchase> {
        val types = products(context).associate { it.productId to it.productType }
        return owned.filter { purchase -> purchase.products.any { types[it] == productType } }
    }

    @Synchronized
    fun acknowledge(purchaseToken: String): Boolean {
        val index = owned.indexOfFirst { it.purchaseToken == purchaseToken }
        if (index < 0) {
            return false
        }
        val json = JSONObject(owned[index].originalJson).put("acknowledged", true)
        owned[index] = Purchase(json.toString(), owned[index].signature)
        return true
    }

    private fun newPurchase(productId: String, acknowledged: Boolean): Purchase {
        lastToken++
        val json = JSONObject()
            .put("orderId", "GPA.LOCAL-$lastToken")
            .put("packageName", "uk.syroza")
            .put("productIds", JSONArray().put(productId))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", "local-purchase-token-$lastToken")
            .put("quantity", 1)
            .put("acknowledged", acknowledged)
        return Purchase(json.toString(), "")
    }
}
