package app.db

import androidx.room.coroutines.c_2
import keys.Converters
import kotlin.coroutines.CoroutineContext

/**
 * All instances return the shared KEY, so a coroutine context holds at most one of these.
 */
class ConnectionContext(
    val connectionWrapper: c_2,
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = KEY

    companion object {
        // Shared key under which this element is stored in a coroutine context.
        val KEY = Converters()
    }
}
