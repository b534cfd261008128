/*
 * Owns a four-thread pool and a main-thread Handler that is set lazily. createMainHandler builds
 * an asynchronous Handler, whose messages are not held back by sync barriers. The mainHandler
 * field and the lock are filled in and guarded by MainThreadExecutor.postToMainThread.
 */
package core.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import base.CardHighlighter;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainLooperExecutor extends CardHighlighter {

    public final ExecutorService executor;
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public MainLooperExecutor() {
        // Threads come from NamedThreadFactory's kind 0, named arch_disk_io_0, arch_disk_io_1, and
        // so on.
        executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));
    }

    // before API 28 the async handler constructor is reached by reflection, with a plain handler as fallback
    public static Handler createMainHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return ApiCompat.createAsyncHandler(looper);
        }
        try {
            // The Boolean.TRUE argument of the three-argument constructor marks the handler as
            // asynchronous.
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException
                 | InstantiationException
                 | NoSuchMethodException ignored) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // The constructor itself threw, so this also falls back to an ordinary handler.
            return new Handler(looper);
        }
    }

}
