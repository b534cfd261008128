// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging),
// with the one member the app calls: getInstance().getToken().
// The token is made on this device: created once, kept in the app's SharedPreferences, and, like
// FCM, handed to the app's FirebaseMessagingService (onNewToken) when it is new.
package com.google.firebase.messaging

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseStubContext
import java.util.UUID

class FirebaseMessaging private constructor() {

    /** The token when there is no app to keep it in. */
    @Volatile
    private var token: String? = null

    fun getToken(): Task<String> {
        val context = FirebaseStubContext.get()
        val prefs = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val (current, isNew) = synchronized(this) {
            val known = if (prefs != null) prefs.getString(KEY_TOKEN, null) else token
            if (known != null) {
                known to false
            } else {
                val created = createToken()
                if (prefs != null) prefs.edit().putString(KEY_TOKEN, created).commit() else token = created
                created to true
            }
        }
        // FCM tells the app's messaging service about every new token.
        if (isNew && context != null) {
            runCatching {
                context.startService(
                    Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                        .setPackage(context.packageName)
                        .putExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN, current)
                )
            }
        }
        return Tasks.forResult(current)
    }

    private fun createToken(): String =
        UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "")

    companion object {
        private const val PREFS = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"

        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
