// Part of the Firebase stand-ins in stubs/ (not a Firebase class): finds the application context
// the stand-ins need for their on-device state (the messaging token, the crash marker). Real
// Firebase gets it from FirebaseInitProvider; here it is the running application, looked up on
// every call (a Robolectric test gets its own application), or null outside an app (then the
// stand-ins keep their state in memory only).
package com.google.firebase

import android.app.Application
import android.content.Context

internal object FirebaseStubContext {

    fun get(): Context? {
        val app = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        }.getOrNull() ?: return null
        return app.applicationContext ?: app
    }
}
