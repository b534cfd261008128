package billing

import android.content.Context
import com.android.billingclient.api.Purchase
import app.billing.PremiumProductStore
import java.util.Locale
import s4.AnswerState
import uk.syroza.ui.main.NotificationAnalyticsData

class PurchaseHandler {

    lateinit var purchaseManager: PremiumProductStore

    lateinit var boughtSubscription: AnswerState

    // Nothing assigns this, so reading it below always fails.
    private lateinit var context: Context

    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        val productId = purchase.products.firstOrNull()
        if (productId != null) {
            if (listOf(
                    "sub_dt_full_kit".toLowerCase(Locale.ROOT),
                    "sub_dt_full_kit_offer1".toLowerCase(Locale.ROOT),
                    "sub_dt_full_kit_offer2".toLowerCase(Locale.ROOT)
                ).contains(productId.toLowerCase(Locale.ROOT))
            ) {
                boughtSubscription.set(productId)
                purchaseManager.premiumPurchased.set(true)
                context as NotificationAnalyticsData
            } else if (productId.startsWith("dt_exclusive_hazard_clips")) {
                purchaseManager.isExclusiveHazardClipsPurchased.set(true)
            }
        }
    }
}
