/*
 * Holds the purchase flags as preferences and the latest details of each product in replay-one
 * shared flows. ProductDetailsListener emits into the flows, and readers either collect them or
 * read replayCache directly. Both preferences are lateinit, so every accessor throws
 * UninitializedPropertyAccessException until they have been assigned.
 */
package app.billing

import com.fredporciuncula.flow.preferences.Preference

import java.time.Period

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import playbilling.StoreProduct

class PremiumProductStore {
    lateinit var premiumPurchased: Preference<Boolean>
    lateinit var secondaryPurchase: Preference<Boolean>

    /**
     * Each flow keeps the most recent details, so late collectors and replayCache readers still
     * see the last emitted product.
     */
    val subProductFlow: MutableSharedFlow<StoreProduct> = MutableSharedFlow(replay = 1)
    val offer1Flow: MutableSharedFlow<StoreProduct> = MutableSharedFlow(replay = 1)
    val offer2Flow: MutableSharedFlow<StoreProduct> = MutableSharedFlow(replay = 1)
    val exclusiveClipsFlow: MutableSharedFlow<StoreProduct> = MutableSharedFlow(replay = 1)

    // The premium flag ("billing.premium.is_purchased") under the other names its readers use.
    @JvmName("premiumPurchasedPreference")
    fun getPremiumPurchased(): Preference<Boolean> = premiumPurchased

    fun premiumPurchased(): Preference<Boolean> = premiumPurchased

    fun premiumPreference(): Preference<Boolean> = premiumPurchased

    /**
     * Emits the stored flag and then each later change.
     */
    val isPremium: Flow<Boolean>
        get() = premiumPurchased.asFlow()

    /** The exclusive hazard clips flag ("billing.exclusive_hazard_clips.is_purchased"). */
    val isExclusiveHazardClipsPurchased: Preference<Boolean>
        get() = secondaryPurchase

    /**
     * Read-only views, so callers cannot emit into the offer flows.
     */
    fun observeOffer1Price(): SharedFlow<StoreProduct> = offer1Flow.asSharedFlow()

    fun observeOffer2Price(): SharedFlow<StoreProduct> = offer2Flow.asSharedFlow()

    companion object {
        // Billing period of the first pricing phase of the first offer; one month when unavailable.
        @JvmStatic
        fun getSubscriptionPeriod(details: SharedFlow<StoreProduct>): Period {
            val productDetails = details.replayCache.firstOrNull()
            val billingPeriod = productDetails?.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.billingPeriod
            return if (billingPeriod != null) {
                // Parses an ISO-8601 period: "P1M" gives one month and "P1W" gives seven days. A
                // malformed string throws DateTimeParseException.
                Period.parse(billingPeriod)
            } else {
                Period.ofMonths(1)
            }
        }
    }
}
