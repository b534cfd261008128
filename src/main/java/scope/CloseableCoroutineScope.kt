/*
 * Exposes a fixed CoroutineContext as a coroutine scope. close(), reached directly or through
 * AutoCloseable, passes that context and null to JsonCodecs.cancel.
 */
package scope

import codecs.JsonCodecs
import coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(val context: CoroutineContext) : CoroutineScope, AutoCloseable {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        JsonCodecs.cancel(coroutineContext, null)
    }
}
