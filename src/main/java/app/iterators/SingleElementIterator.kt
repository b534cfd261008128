/*
 * Yields exactly one value, which may be null, then reports exhaustion; a later next throws
 * NoSuchElementException, and remove always throws.
 */
package app.iterators

import java.util.NoSuchElementException

internal class SingleElementIterator(private val value: Any?) : MutableIterator<Any?> {
    private var pending = true
    override fun hasNext() = pending

    override fun next(): Any? {
        if (!pending) throw NoSuchElementException()
        pending = false
        return this.value
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
