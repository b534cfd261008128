package app.notification

import deeplink.NavDeepLinkBuilder
import builders.NotificationBuilderFactory
import app.analytics.AnalyticsLogger
import app.billing.PremiumProductStore
import products.ProductsSource
import compat.NotificationCompatBuilder
import android.app.Notification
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
            .setGraph(R.navigation.book_nav_graph)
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
        // API 26+ builds through NotificationBuilderFactory. Older versions use the compat builder
        // with a fixed channel id and an explicit priority.
        return  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationBuilderFactory.create(context)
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
            NotificationCompatBuilder(context, "general_channel_id")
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

    fun getProductPrice(p: ProductsSource): Float {
        // The first product decides which store flow is read. An empty list gives "", which
        // matches no branch.
        val productId=p.productsFlow.value.firstOrNull()?.productId ?: ""
        val productFlow=
            when(productId){
                "sub_dt_full_kit" -> purchaseManager.subProductFlow
                "sub_dt_full_kit_offer1" -> purchaseManager.offer1Flow
                "sub_dt_full_kit_offer2" -> purchaseManager.offer2Flow
                else -> null
            }
        // An unknown product id, or a flow with no value, makes every step here null, so the
        // method returns 0.
        val productObject =productFlow?.value?.firstOrNull()
        val priceMicros = productObject?.offerItems?.firstOrNull()?.pricingInfo?.priceAmounts?.firstOrNull()?.priceMicros ?: 0L
        // Prices are in micros, so 4_990_000 gives 4.99f.
        val price=priceMicros.toFloat()/1_000_000
        return price
    }

}
