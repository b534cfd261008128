package billing

import app.analytics.AnalyticsLogger

/**
 * Analytics events of the purchase buttons.
 */
class EventsListener(val analyticsFunctions: AnalyticsLogger) {
    fun onLaunchExclusiveClipsPurchase() {
        analyticsFunctions.logEvent("exclusive_clips_purchase_pressed", null)
    }

    fun onRestorePurchasesPressed() {
        analyticsFunctions.logEvent("restore_purchases_pressed", null)
    }
}
