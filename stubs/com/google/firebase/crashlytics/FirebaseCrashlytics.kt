// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (com.google.firebase:firebase-crashlytics),
// with the members the app calls: getInstance(), recordException(Throwable) (also as report(), the
// name the app's code uses) and core.didCrashOnPreviousExecution.
// Non-fatal exceptions are logged and kept in `recordedExceptions`. Crashes are noticed as the real
// SDK does: an uncaught-exception handler writes a marker file, and the next process start reports
// didCrashOnPreviousExecution = true (and removes the marker).
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.FirebaseStubContext
import java.io.File

class FirebaseCrashlytics() {

    class CrashlyticsCore internal constructor(val didCrashOnPreviousExecution: Boolean)

    val core: CrashlyticsCore get() = Companion.core

    /** Every non-fatal exception recorded in this process, oldest first. */
    val recordedExceptions: MutableList<Throwable> get() = Companion.recorded

    fun recordException(throwable: Throwable) {
        recorded.add(throwable)
        Log.w(TAG, "non-fatal exception recorded", throwable)
    }

    fun report(throwable: Throwable) = recordException(throwable)

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private const val MARKER = "crashlytics.crash_marker"
        private val recorded: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

        private val core: CrashlyticsCore by lazy {
            val marker = FirebaseStubContext.get()?.let { File(it.filesDir, MARKER) }
            val crashed = marker?.exists() == true
            if (crashed) marker?.delete()
            if (marker != null) {
                val previous = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                    runCatching { marker.writeText("${System.currentTimeMillis()} ${error.javaClass.name}") }
                    previous?.uncaughtException(thread, error)
                }
            }
            CrashlyticsCore(crashed)
        }

        private val shared by lazy { FirebaseCrashlytics().also { it.core } }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
