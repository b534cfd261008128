// Stand-in for Google Play Billing (com.android.billingclient:billing): a product's details, read
// from the product JSON in the shape Play sends it (productId, type, subscriptionOfferDetails with
// offerIdToken and pricingPhases, oneTimePurchaseOfferDetails). playbilling.LocalPlayStore reads
// them from the asset playbilling/products.json.
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject

class ProductDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)

    val productId: String = json.optString("productId")
    val productType: String = json.optString("type")
    val title: String = json.optString("title")
    val name: String = json.optString("name")
    val description: String = json.optString("description")

    /** Null for an in-app product. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        json.optJSONArray("subscriptionOfferDetails")?.let { offers ->
            (0 until offers.length()).map { SubscriptionOfferDetails(offers.getJSONObject(it)) }
        }

    /** Null for a subscription. */
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? =
        json.optJSONObject("oneTimePurchaseOfferDetails")?.let { OneTimePurchaseOfferDetails(it) }

    class SubscriptionOfferDetails internal constructor(json: JSONObject) {
        val basePlanId: String = json.optString("basePlanId")
        val offerId: String? = json.optString("offerId").ifEmpty { null }
        val offerToken: String = json.optString("offerIdToken")
        val offerTags: List<String> = json.optJSONArray("offerTags").strings()
        val pricingPhases: PricingPhases = PricingPhases(json.optJSONArray("pricingPhases") ?: JSONArray())
    }

    class PricingPhases internal constructor(phases: JSONArray) {
        val pricingPhaseList: List<PricingPhase> = (0 until phases.length()).map { PricingPhase(phases.getJSONObject(it)) }
    }

    class PricingPhase internal constructor(json: JSONObject) {
        val formattedPrice: String = json.optString("formattedPrice")
        val priceAmountMicros: Long = json.optLong("priceAmountMicros")
        val priceCurrencyCode: String = json.optString("priceCurrencyCode")
        /** ISO-8601, e.g. "P1M". */
        val billingPeriod: String = json.optString("billingPeriod")
        val billingCycleCount: Int = json.optInt("billingCycleCount")
        val recurrenceMode: Int = json.optInt("recurrenceMode")
    }

    class OneTimePurchaseOfferDetails internal constructor(json: JSONObject) {
        val formattedPrice: String = json.optString("formattedPrice")
        val priceAmountMicros: Long = json.optLong("priceAmountMicros")
        val priceCurrencyCode: String = json.optString("priceCurrencyCode")
        /** The token a purchase flow sends for this offer, when it has one. */
        val offerToken: String? = json.optString("offerIdToken").ifEmpty { null }
    }

    override fun toString(): String = "ProductDetails{jsonString='$originalJson'}"
}

private fun JSONArray?.strings(): List<String> =
    if (this == null) emptyList() else (0 until length()).map { optString(it) }
