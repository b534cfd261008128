package app.billing

import flowsupport.ReadonlyFlow
import flowsupport.SharedFlows

import java.time.Period

import kotlinx.coroutines.flow.k_2

import playbilling.StoreProduct

import state.PurchaseState

class PremiumProductStore {
    lateinit var isPremiumPurchased: PurchaseState
    lateinit var secondaryPurchase: PurchaseState

    val subProductFlow: k_2<StoreProduct> = SharedFlows.create(1, 0, null, 6)
    val offer1Flow: k_2<StoreProduct> = SharedFlows.create(1, 0, null, 6)
    val offer2Flow: k_2<StoreProduct> = SharedFlows.create(1, 0, null, 6)
    val exclusiveClipsFlow: k_2<StoreProduct> = SharedFlows.create(1, 0, null, 6)

    companion object {
        // Billing period of the first pricing phase of the first offer; one month when unavailable.
        @JvmStatic
        fun getSubscriptionPeriod(details: ReadonlyFlow<*>): Period {
            // Reads the replay cache, which stays empty until a product is emitted; an empty cache
            // gives the one-month default.
            val productDetails = details.flow.replayCache.firstOrNull() as StoreProduct?
            val billingPeriod = productDetails?.subscriptionOffers?.firstOrNull()
                ?.pricingPhases?.phases?.firstOrNull()?.billingPeriod
            return if (billingPeriod != null) {
                // Expects an ISO-8601 period such as "P1M" (one month) or "P1Y"; other text makes
                // Period.parse throw DateTimeParseException.
                Period.parse(billingPeriod)
            } else {
                Period.ofMonths(1)
            }
        }
    }
}
