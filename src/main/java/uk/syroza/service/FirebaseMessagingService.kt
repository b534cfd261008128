/*
 * Shows a notification for each incoming push data message that has a title, and stores each new
 * push token in a preference. onMessageReceived reads the title and body from the data map and
 * logs the receipt. It then packs them with a paywall flag into a bundle for a pending intent,
 * builds the notification and posts it. The three lateinit fields must be assigned before either
 * callback runs.
 */
package uk.syroza.service

import app.analytics.AnalyticsLogger
import com.google.firebase.messaging.RemoteMessage
import androidx.core.os.bundleOf
import messaging.BaseMessagingService
import app.notification.NotificationFactory
import com.fredporciuncula.flow.preferences.Preference

class FirebaseMessagingService : BaseMessagingService() {
    companion object {
        const val NOTIFICATION_ACTIVITY_REQUEST_CODE = 2131362531
        const val NOTIFICATION_ID = 4
    }

    lateinit var analyticsFunctions: AnalyticsLogger
    lateinit var notificationFunctions: NotificationFactory
    lateinit var firebasePushTokenPref: Preference<String>

    override fun onNewToken(token: String) {
        firebasePushTokenPref.set(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val title = message.data["notification_title"]
        // A message without a notification_title is dropped entirely, while a missing body becomes
        // an empty string.
        val body = message.data["notification_body"] ?: ""
        title?.let { mTitle ->
            analyticsFunctions.logNotificationReceived(mTitle, body)
            val intentKeys = bundleOf(
                "title" to mTitle,
                "message" to body,
                "show_paywall" to true,
            )
            val pendingIntent = notificationFunctions.createPendingIntent(
                NOTIFICATION_ACTIVITY_REQUEST_CODE,
                intentKeys
            )
            val notification = notificationFunctions.buildNotification(
                mTitle,
                body,
                pendingIntent
            )
            // The fixed id makes each new notification replace one still showing.
            notificationFunctions.notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }
}
