/*
 * Builds and posts one of four notifications, chosen by the byte "notification.discount_type" in
 * the worker's input. Types 0 and 2 read offer prices from the first pricing phases cached in the
 * purchase manager's offer flows, and report missing prices to Crashlytics before falling back.
 * Type 1 uses fixed strings, and type 3 is a share notification. Each branch builds a
 * PendingIntent to a navigation destination with a bundle, builds the notification, saves the
 * title and message to the notification store, then posts it. Types 0 to 2 use notification id 1,
 * so each replaces the previous one.
 */
package uk.syroza.worker

import app.billing.PremiumProductStore
import app.notification.NotificationFactory

import android.app.PendingIntent
import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import androidx.core.os.bundleOf

import com.google.firebase.crashlytics.FirebaseCrashlytics

import uk.syroza.R
import uk.syroza.purchase.PurchaseManager.ErrorLoadingDataException

import formatting.DurationFormatter

class NotificationWorker(
    appContext: Context, workerParams: WorkerParameters,
    private val notificationFunctions: NotificationFactory
) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // A missing key reads as 0, so the first discount notification is the default.
        val type = inputData.getByte("notification.discount_type", 0)
        var title: String? = null
        var message: String? = null
        var intent: PendingIntent? = null
        var oneTimePrice = ""
        val context = notificationFunctions.context
        val shareTitle: String

        when (type.toInt()) {
            0 -> {
                val product = notificationFunctions.getProductPrice(
                    notificationFunctions.purchaseManager.observeOffer1Price()
                )
                // The first pricing phase holds the offer price; oneTimePrice keeps its initial
                // value when the cache or any step in the chain is null.
                notificationFunctions.purchaseManager.observeOffer1Price().replayCache.firstOrNull()
                    ?.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    ?.formattedPrice?.also {
                        oneTimePrice = it
                    }
                val subscriptionPeriod =
                    PremiumProductStore.getSubscriptionPeriod(notificationFunctions.purchaseManager.observeOffer1Price())
                val duration = DurationFormatter.format(context, subscriptionPeriod)
                // A product price of exactly 0.0f puts the processing-payments text where the
                // price would go.
                if (product == 0.0f) {
                    message = context.getString(R.string.notification_message_one, duration,
                        context.getString(R.string.processing_payments))
                } else {
                    message = context.getString(R.string.notification_message_one, duration,
                        oneTimePrice)
                }

                // The second pricing phase (index 1) is taken as the regular price in micros, and
                // the first phase as the discounted one.
                val regularPrice =
                    notificationFunctions.purchaseManager.observeOffer1Price().replayCache.firstOrNull()
                        ?.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.getOrNull(1)?.priceAmountMicros

                val price = if (regularPrice == null) {
                    FirebaseCrashlytics.getInstance().report(
                        ErrorLoadingDataException(
                            "Error loading full price"
                        )
                    )
                    // The fallback of 1 keeps the divisor below non-zero when the regular price is
                    // missing.
                    1L
                } else {
                    regularPrice
                }

                val pricePercentage = notificationFunctions.purchaseManager.observeOffer1Price().replayCache.firstOrNull()
                    ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros


                val offerPrice = if (pricePercentage == null) {
                    FirebaseCrashlytics.getInstance().report(
                        ErrorLoadingDataException(
                            "Error loading discount price"
                        )
                    )
                    // A missing offer price counts as the regular price, which gives no discount.
                    price
                } else pricePercentage

                // Offer 2_990_000 and regular 9_990_000 micros give (1 - 0.2993) * 100 = 70.07,
                // truncated to 70. With only the regular price missing, offerPrice / 1 is huge, so
                // the result is negative and the "less" title is chosen. With both missing it is
                // 0.
                val discountPercentage = ((1 - (offerPrice / price.toDouble())) * 100).toInt()
                val discountPercentageText = discountPercentage.toString()
                // toInt truncates, so a 99.6% discount reads as 99 and still gets the 100% title.
                title = if (discountPercentageText == "100" || discountPercentageText == "99") {
                    context.getString(R.string.notification_title_one_100)
                } else if (discountPercentageText.toInt() >= 5) { // if percentage is lower than 5 use other string
                    context.getString(R.string.notification_title_one_more, discountPercentageText)
                } else {
                    context.getString(R.string.notification_title_one_less)
                }

                intent = notificationFunctions.createPendingIntent(
                    R.id.mainFragment, bundleOf(
                        "title" to title,
                        "message" to message, "show_paywall" to true,
                        "push_name" to "discount push 1"
                    )
                )

                // The notification is saved to the store before it is posted, for every type.
                val notification = notificationFunctions.buildNotification(title, message, intent)
                notificationFunctions.notificationStore.saveNotification(title, message)
                notificationFunctions.notificationManager.notify(1, notification)
            }

            1 -> {
                shareTitle = context.getString(R.string.notification_title_two)
                message = context.getString(R.string.notification_message_two)

                intent = notificationFunctions.createPendingIntent(
                    R.id.mainFragment, bundleOf(
                        "title" to shareTitle,
                        "message" to message, "show_paywall" to true,
                        "push_name" to "discount push 2"
                    )
                )

                // title is set only after the intent, but the bundle already carries the same text
                // through shareTitle.
                title = shareTitle

                val notification = notificationFunctions.buildNotification(title, message, intent)
                notificationFunctions.notificationStore.saveNotification(title, message)
                notificationFunctions.notificationManager.notify(1, notification)
            }

            2 -> {
                val product = notificationFunctions.getProductPrice(
                    notificationFunctions.purchaseManager.observeOffer2Price()
                )
                notificationFunctions.purchaseManager.observeOffer2Price().replayCache.firstOrNull()
                    ?.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    ?.formattedPrice?.also {
                        oneTimePrice = it
                    }
                // With a zero product price, the title leaves out the formatted offer price.
                val string: String = if (product == 0.0f) {
                    context.getString(R.string.get_most_60_discount)
                } else {
                    context.getString(R.string.get_most_60_discount_price, oneTimePrice)
                }
                title = string
                val subscriptionPeriod =
                    PremiumProductStore.getSubscriptionPeriod(notificationFunctions.purchaseManager.observeOffer2Price())
                val duration = DurationFormatter.format(context, subscriptionPeriod)


                // This read takes the last cached entry, where the reads above take the first. A
                // missing price is reported, then replaced by a fixed fallback string.
                val price =
                    notificationFunctions.purchaseManager.observeOffer2Price().replayCache.lastOrNull()
                        ?.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        ?.formattedPrice ?: run {
                        FirebaseCrashlytics.getInstance().report(
                            ErrorLoadingDataException(
                                "Error loading get60OfferPrice"
                            )
                        )
                        "$1.99"
                    }

                // A formatted price with any digit, including the fallback, selects the three_day
                // message, and one without digits selects three_months.
                var intResource = if (price.contains("[0-9]".toRegex())) {
                    R.string.notification_message_three_day
                } else {
                    R.string.notification_message_three_months
                }

                // The chosen resource is formatted with the price first and the subscription
                // duration second.
                message = context.getString(intResource, price, duration)

                intent = notificationFunctions.createPendingIntent(
                    R.id.mainFragment, bundleOf(
                        "title" to title,
                        "message" to message, "show_paywall" to true,
                        "push_name" to "discount push 3"
                    )
                )

                val notification = notificationFunctions.buildNotification(title, message, intent)
                notificationFunctions.notificationStore.saveNotification(title, message)
                notificationFunctions.notificationManager.notify(1, notification)
            }

            3 -> {
                shareTitle = context.getString(R.string.notification_title_share)
                title = shareTitle

                // The share notification opens a different destination, and message is still null
                // here, so the bundle's "message" entry is null.
                intent = notificationFunctions.createPendingIntent(
                    R.id.notifcations_progress_fragment, bundleOf(
                        "title" to title,
                        "message" to message, "argShowBonusLayout" to true,
                        "push_name" to "share notification"
                    )
                )

                // the share text is shown as the notification body without a title
                val notification = notificationFunctions.buildNotification(null, title, intent)
                // The store gets an empty message, and id 3 keeps this notification apart from the
                // discount ones under id 1.
                notificationFunctions.notificationStore.saveNotification(title, "")
                notificationFunctions.notificationManager.notify(3, notification)
            }
        }

        // Success is returned for every type, including values outside 0 to 3, which post nothing.
        return Result.success()
    }
}
