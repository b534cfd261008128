/*
 * Forwards named events to Firebase Analytics and AppsFlyer, and hands out two preferences and a
 * context. logNotificationReceived, logAnEvent and sendEvent all funnel into logEvent.
 * firebaseAnalytics and context are lateinit, so they must be assigned before any logging call,
 * and the preference accessors fail while their trackers are still null.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.fredporciuncula.flow.preferences.Preference
import timber.log.Timber

class AnalyticsLogger {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var primaryTracker : Preference<Long>? = null
    var secondaryTracker : Preference<Boolean>? = null
    lateinit var context: Context

    // The names MainActivity reads: the first launch date (epoch ms) and whether the purchase
    // time still has to be sent to analytics.
    val firstLaunchDate: Preference<Long> get() = primaryTracker!!
    val shouldNotifyAnalytics: Preference<Boolean> get() = secondaryTracker!!
    val applicationContext: Context get() = context

    fun logEvent(eventName: String, bundle: Bundle?) {
        // Only String, Int, Long, Double, Float and Boolean values are copied, and the map serves
        // only the log line; Firebase still gets the original bundle unchanged.
        val properties = mutableMapOf<String, Any?>()
        if (bundle != null) {
            bundle.keySet()?.forEach { key ->
                when (val value = bundle.get(key)) {
                    is String, is Int, is Long, is Double, is Float, is Boolean -> properties[key] = value
                }
            }
        }

        Timber.e("eventName = $eventName, bundle = $properties")


        firebaseAnalytics.logEvent(
            eventName,
            bundle
        )

    }

    fun logNotificationReceived(title: String, message: String?) {
        val bundle = Bundle().apply {
            putString("notification_title", title)
            // A null message is stored as an empty string, so the key is always present.
            putString("notification_message", message ?: "")
        }
        logEvent("notification_received", bundle)
    }

    fun logAnEvent(eventName: String, bundle: Bundle? = null) = logEvent(eventName, bundle)

    fun sendEvent(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)

    fun logAppsFlyerEvent(eventName: String) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, null)
    }
}
