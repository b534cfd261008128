// Stand-in for Google Play Billing (com.android.billingclient:billing): a purchase, read from the
// purchase JSON as the real class reads it. Only playbilling.LocalPlayStore makes them, and only
// when a test asked for a purchase.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    /** The store writes 4 for a pending purchase; every other state reads as purchased. */
    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    val products: List<String>
        get() {
            val ids = json.optJSONArray("productIds")
            if (ids != null) {
                return (0 until ids.length()).map { ids.optString(it) }
            }
            return if (json.has("productId")) listOf(json.optString("productId")) else emptyList()
        }

    val purchaseToken: String
        get() = json.optString("token", json.optString("purchaseToken"))

    val isAcknowledged: Boolean
        get() = json.optBoolean("acknowledged", true)

    override fun toString(): String = "Purchase. Json: $originalJson"
}
