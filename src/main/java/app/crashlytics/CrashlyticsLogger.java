/*
 * Gates Android logging under the FirebaseCrashlytics tag through one shared instance: each log
 * method asks isLoggable for its level before writing.
 */
package app.crashlytics;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    // INFO and above are always logged
    public final boolean isLoggable(int level) {
        // Levels are android.util.Log constants, so WARN (5) skips the tag check, while DEBUG (3)
        // and VERBOSE (2) depend on Log.isLoggable.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public final void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public final void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
