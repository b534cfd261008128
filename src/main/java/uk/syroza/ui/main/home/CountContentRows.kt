package uk.syroza.ui.main.home

import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun BaseHomeFragment.countContentRows(): Result<Int> {
    // Errors are reported and returned as a failed Result, not thrown.
    return runCatching {
        database.contentDao().countRows()
    }.onFailure { throwable ->
        // Report the failure to the crash reporter.
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
