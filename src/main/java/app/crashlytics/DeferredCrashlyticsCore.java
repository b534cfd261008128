/*
 * Stands in for a native crash component that may only become available later. Queries read
 * whatever component is held in delegate and give empty answers while it is null. Opening a
 * session is queued on the connector until the component is available. The constructor registers a
 * ComponentCallback with the connector as soon as the object is built.
 */
package app.crashlytics;

import android.util.Log;

import callback.ComponentCallback;

import data.QuestionRepository;

import deferred.DeferredComponent;

import java.util.concurrent.atomic.AtomicReference;

import model.SessionData;

import session.SessionInfo;

import task.SessionTask;

import text.StringFormatting;

public final class DeferredCrashlyticsCore implements CrashlyticsNativeComponent {
    /**
     * Shared empty SessionInfo, returned by getSessionInfo whenever no delegate is set.
     */
    public static final SessionInfo NONE = new SessionInfo(null);
    public final DeferredComponent connector;
    /**
     * Holds the real component once known and is null until then; the AtomicReference lets readers
     * check it without locking.
     */
    public final AtomicReference delegate = new AtomicReference(null);

    public DeferredCrashlyticsCore(DeferredComponent connector) {
        this.connector = connector;
        ComponentCallback listener = new ComponentCallback(this, 26);
        ((QuestionRepository) connector).whenAvailable(listener);
    }

    public final SessionInfo getSessionInfo(String sessionId) {
        CrashlyticsNativeComponent current = (CrashlyticsNativeComponent) delegate.get();
        // Reads delegate once into a local, so the null check and the forwarded call see the same
        // value even if another thread sets it in between.
        return current == null ? NONE : ((DeferredCrashlyticsCore) current).getSessionInfo(sessionId);
    }

    public final boolean hasCrashData() {
        CrashlyticsNativeComponent current = (CrashlyticsNativeComponent) delegate.get();
        // Answers false while no delegate is set; hasCrashDataForSession below follows the same
        // rule.
        return current != null && ((DeferredCrashlyticsCore) current).hasCrashData();
    }

    public final boolean hasCrashDataForSession(String sessionId) {
        CrashlyticsNativeComponent current = (CrashlyticsNativeComponent) delegate.get();
        return current != null && ((DeferredCrashlyticsCore) current).hasCrashDataForSession(sessionId);
    }

    public final void openSession(String sessionId, String previousSessionId, long timestamp, SessionData callback) {
        String message = StringFormatting.concat("Deferring native open session: ", sessionId);
        // Checks the tag's VERBOSE level directly instead of going through CrashlyticsLogger.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // runs once the deferred component is available
        SessionTask request = new SessionTask(sessionId, previousSessionId, timestamp, callback, 3);
        ((QuestionRepository) connector).whenAvailable(request);
    }
}
