// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config), with
// the members the app calls: getInstance(), setConfigSettingsAsync, setDefaultsAsync(Map),
// fetchAndActivate(): Task<Boolean>, getBoolean(key).
// There is no console: the "server" template starts empty, so the app gets the defaults it gave.
// A test (or a run) can publish values with setRemoteValues(mapOf("newOnboardingFlow" to true));
// the next fetchAndActivate() fetches and activates them, as the real one would.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val active = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val server = java.util.concurrent.ConcurrentHashMap<String, String>()

    @Volatile
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Fetches the published template and activates it; true when that changed the active values. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val fetched = HashMap(server)
        val changed = fetched != HashMap(active)
        if (changed) {
            active.clear()
            active.putAll(fetched)
        }
        Tasks.forResult(changed)
    }

    /** Like the real SDK: "1", "true", "t", "yes", "y", "on" are true; an unknown key is false. */
    fun getBoolean(key: String): Boolean {
        val value = active[key] ?: defaults[key] ?: return false
        return value.lowercase() in TRUE_VALUES
    }

    /** Publishes values on the stand-in's "server"; they take effect at the next fetchAndActivate(). */
    fun setRemoteValues(values: Map<String, Any>) = synchronized(this) {
        server.clear()
        values.forEach { (key, value) -> server[key] = value.toString() }
    }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
