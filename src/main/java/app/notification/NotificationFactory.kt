package app.notification

import androidx.navigation.NavDeepLinkBuilder
import app.analytics.AnalyticsLogger
import app.billing.PremiumProductStore
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.flow.SharedFlow
import playbilling.StoreProduct
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle
import uk.syroza.R
import uk.syroza.ui.MainActivity

class NotificationFactory(
    val context: Context,
    val notificationManager: NotificationManager,
    val purchaseManager: PremiumProductStore,
    val analyticsFunctions: AnalyticsLogger) {

    val notificationStore = NotificationStore(context)

    /**
     * The channels the app posts to: general notifications and the video download progress.
     */
    fun createNotificationChannels() {
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "general_channel_id",
                context.getString(R.string.notification_channel_general),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "download_channel_id",
                context.getString(R.string.notification_channel_downloads),
                NotificationManager.IMPORTANCE_LOW
            )
        )
    }

    /**
     * Creates a [android.app.PendingIntent] that opens the application at a specific destination in
     * the navigation graph, optionally passing arguments.
     *
     * @param destinationId The destination ID
     * @param args The arguments to pass to the destination in a [Bundle] object
     */
    fun createPendingIntent(
        destinationId: Int,
        args: Bundle?
    ): PendingIntent {
        val builder = NavDeepLinkBuilder(context)
            .setGraph(R.xml.book_nav_graph)
            .setDestination(destinationId)
        // Pass arguments
        if (args != null) {
            builder.setArguments(args)
        }
        // MainActivity is the activity that receives the deep link and then navigates to
        // destinationId.
        return builder.setComponentName(MainActivity::class.java)
            .createPendingIntent()
    }

    fun buildNotification(title:String?, message:String, pendingIntent:PendingIntent):Notification{
        // API 26+ builds with the platform builder on the general channel. Older versions use the
        // compat builder with a fixed channel id and an explicit priority.
        return  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Notification.Builder(context, "general_channel_id")
                .setSmallIcon(R.drawable.icon_red_only)
                .run {
                    // run returns the builder unchanged when title is null, so the chain continues
                    // either way.
                    if(title!=null){
                        setContentTitle(title)
                    }
                    else this
                }
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        }
        else {
            NotificationCompat.Builder(context, "general_channel_id")
                .setSmallIcon(R.drawable.icon_red_only)
                // The title is optional
                .run {
                    if(title!=null) setContentTitle(title)
                    else this
                }
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setPriority(0)
                .setAutoCancel(true)
                .build()
        }
    }

    fun getProductPrice(p: SharedFlow<StoreProduct>): Float {
        // The first product decides which store flow is read. An empty list gives "", which
        // matches no branch.
        val productId=p.replayCache.firstOrNull()?.productId ?: ""
        val productFlow=
            when(productId){
                "sub_dt_full_kit" -> purchaseManager.subProductFlow
                "sub_dt_full_kit_offer1" -> purchaseManager.offer1Flow
                "sub_dt_full_kit_offer2" -> purchaseManager.offer2Flow
                else -> null
            }
        // An unknown product id, or a flow with no value, makes every step here null, so the
        // method returns 0.
        val productObject =productFlow?.replayCache?.firstOrNull()
        val priceMicros = productObject?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceAmountMicros ?: 0L
        // Prices are in micros, so 4_990_000 gives 4.99f.
        val price=priceMicros.toFloat()/1_000_000
        return price
    }

}
