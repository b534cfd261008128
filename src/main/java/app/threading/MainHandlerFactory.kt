/*
 * Creates a Handler on a given Looper whose messages are asynchronous, so the looper's
 * synchronization barriers do not hold them back. It picks the creation path by API level and
 * reaches the async variants through reflection.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import java.lang.reflect.InvocationTargetException

object MainHandlerFactory {
    @JvmField
    val ZERO = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Main-thread dispatcher, or null when the handler cannot be created
        val mainDispatcher: MainEndpointDispatcher? =
            runCatching{
                HandlerContext(createMainHandler(Looper.getMainLooper()))
            }.getOrNull()
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    @Suppress("DiscouragedPrivateApi")
    fun createMainHandler(looper: Looper): Handler {
        // API 28+ uses Handler.createAsync; older versions use the three-argument
        // (Looper, Callback, async) constructor when it exists, else a plain Handler.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is looked up reflectively even on API 28+, so if the lookup or call
            // fails, the error propagates as one of the declared exceptions.
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below API 28, only the absence of the three-argument constructor leads to the fallback,
        // a plain synchronous Handler.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // This passes a null callback with async set to true; an exception inside the constructor
        // surfaces as InvocationTargetException.
        return constructor.newInstance(looper, null, true)
    }
}
