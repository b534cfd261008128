package app.notification

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps every notification the app posts (title, message and when it was posted), newest last,
 * in the SharedPreferences file "notification_store".
 */
class NotificationStore(private val context: Context) {

    fun saveNotification(title: String?, message: String?) {
        val preferences = context.getSharedPreferences("notification_store", Context.MODE_PRIVATE)
        synchronized(this) {
            val saved = JSONArray(preferences.getString("notifications", "[]"))
            saved.put(
                JSONObject()
                    .put("title", title ?: "")
                    .put("message", message ?: "")
                    .put("time", System.currentTimeMillis())
            )
            preferences.edit().putString("notifications", saved.toString()).apply()
        }
    }
}
