// Stand-in for AppsFlyer's AppsFlyerLib (com.appsflyer:af-android-sdk), with the members the app calls:
// getInstance(), init(devKey, conversionListener, context), start(context), setCurrencyCode(code),
// logEvent(context, name, values).
// Nothing leaves the device: the SDK state and every event are kept so tests can read them. As
// in the SDK, start() needs init() with a dev key first, and events logged before start() wait
// in `pendingEvents` until it. The state lasts as long as the process (a test may clear the lists).
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {

    /** One in-app event, with the currency set when it was logged. */
    data class Event(val name: String, val values: Map<String, Any>?, val currencyCode: String?)

    @Volatile
    var devKey: String? = null
        private set

    @Volatile
    var isStarted = false
        private set

    @Volatile
    var currencyCode: String? = null
        private set

    /** Events sent since start(), oldest first. */
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    /** Events logged before start(). */
    val pendingEvents: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    fun init(key: String, conversionListener: Any?, context: Context): AppsFlyerLib {
        if (key.isBlank()) Log.e(TAG, "init: the dev key is empty") else devKey = key
        return this
    }

    fun start(context: Context) = synchronized(this) {
        if (devKey == null) {
            Log.e(TAG, "start: call init() with a dev key first")
            return
        }
        isStarted = true
        events.addAll(pendingEvents)
        pendingEvents.clear()
    }

    fun setCurrencyCode(currencyCode: String) {
        this.currencyCode = currencyCode
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) = synchronized(this) {
        val event = Event(eventName, eventValues?.toMap(), currencyCode)
        if (isStarted) events.add(event) else pendingEvents.add(event)
        Log.d(TAG, "logEvent $event")
    }

    companion object {
        private const val TAG = "AppsFlyer"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
