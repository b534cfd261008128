package app.analytics

import android.content.Context
import android.os.Bundle
import app.logging.Log2
import com.google.firebase.analytics.FirebaseAnalytics
import state.AnswerState

class AnalyticsLogger {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var primaryTracker : AnswerState? = null
    var secondaryTracker : AnswerState? = null
    lateinit var context: Context

    fun logEvent(eventName: String, bundle: Bundle?) {
        // Only String, Int, Long, Double, Float and Boolean values are copied. Other values are
        // left out of the logged map.
        val properties = mutableMapOf<String, Any?>()
        if (bundle != null) {
            bundle.keySet()?.forEach { key ->
                when (val value = bundle.get(key)) {
                    is String, is Int, is Long, is Double, is Float, is Boolean -> properties[key] = value
                }
            }
        }

        Log2.e("eventName = $eventName, bundle = $properties")


        // Firebase gets the original bundle, including values left out of the logged map.
        // firebaseAnalytics must be assigned first, or this throws.
        firebaseAnalytics.logEvent(
            eventName,
            bundle
        )

    }

    fun logNotificationReceived(title: String, message: String?) {
        val bundle = Bundle().apply {
            putString("notification_title", title)
            // A null message is sent as an empty string.
            putString("notification_message", message ?: "")
        }
        logEvent("notification_received", bundle)
    }
}
