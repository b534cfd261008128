// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics), with the
// members the app calls: getInstance(context), logEvent(name, params), setUserProperty(name, value).
// Nothing is sent anywhere: every event and user property is recorded in order, so tests can read
// them from `events` and `userProperties` (kept for the life of the process; a test may clear them).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** One logged event; params is a copy of the Bundle given, or null. */
    data class Event(val name: String, val params: Bundle?)

    /** Every event logged, oldest first. */
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    /** The user properties set, by name; a null value clears the property. */
    val userProperties: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    fun logEvent(name: String, params: Bundle?) {
        events.add(Event(name, params?.let { Bundle(it) }))
        Log.d(TAG, "logEvent $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
        Log.d(TAG, "setUserProperty $name=$value")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
