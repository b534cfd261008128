/*
 * Process-wide singleton that posts runnables to the Android main thread through the handler held
 * by its MainLooperExecutor, creating that handler on the first post.
 */
package core.threading;

import android.os.Looper;

import base.CardHighlighter;

public final class MainThreadExecutor extends CardHighlighter {

    public static final StaticExecutor diskIoExecutor = new StaticExecutor(1);
    /**
     * Volatile, so double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile MainThreadExecutor instance;
    public final MainLooperExecutor handlerExecutor = new MainLooperExecutor();

    public static MainThreadExecutor getInstance() {
        // Fast path with no locking once the instance exists.
        if (instance != null) {
            return instance;
        }

        synchronized (MainThreadExecutor.class) {
            // Checked again under the class lock, so two threads racing here create only one
            // instance.
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    // the main-thread handler is created lazily on first use
    public final void postToMainThread(Runnable runnable) {
        MainLooperExecutor handlerExecutor = this.handlerExecutor;
        if (handlerExecutor.mainHandler == null) {
            synchronized (handlerExecutor.lock) {
                // Re-checked under the lock, so threads posting at the same moment still share one
                // handler.
                if (handlerExecutor.mainHandler == null) {
                    handlerExecutor.mainHandler = MainLooperExecutor.createMainHandler(Looper.getMainLooper());
                }
            }
        }
        handlerExecutor.mainHandler.post(runnable);
    }
}
