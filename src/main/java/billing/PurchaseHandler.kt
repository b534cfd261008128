/*
 * Records a completed purchase in stored preferences: a full-kit subscription id is saved and
 * premium is flagged, while an exclusive hazard clips product sets its own flag.
 */
package billing

import android.content.Context
import com.android.billingclient.api.Purchase
import app.billing.PremiumProductStore
import java.util.Locale
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.ui.main.NotificationAnalyticsData

class PurchaseHandler {

    lateinit var purchaseManager: PremiumProductStore

    lateinit var boughtSubscription: Preference<String?>

    // The application context, set where the handler is built (ServiceProvider2, id 18).
    lateinit var context: Context

    fun handlePurchase(purchase: Purchase) {
        // Pending or unspecified purchases return early, so nothing is stored.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        // Only the first product is examined; an empty product list changes nothing.
        val productId = purchase.products.firstOrNull()
        if (productId != null) {
            // Case is ignored here, so SUB_DT_FULL_KIT_OFFER1 also matches.
            if (listOf(
                    "sub_dt_full_kit".lowercase(Locale.ROOT),
                    "sub_dt_full_kit_offer1".lowercase(Locale.ROOT),
                    "sub_dt_full_kit_offer2".lowercase(Locale.ROOT)
                ).contains(productId.lowercase(Locale.ROOT))
            ) {
                boughtSubscription.set(productId)
                purchaseManager.premiumPurchased.set(true)
                context as NotificationAnalyticsData
            } else if (productId.startsWith("dt_exclusive_hazard_clips")) {
                // The prefix check above is case-sensitive, unlike the subscription list.
                purchaseManager.isExclusiveHazardClipsPurchased.set(true)
            }
        }
    }
}
