/*
 * Wraps an array's own iterator as a mutable iterator whose remove always throws
 * UnsupportedOperationException.
 */
package app.iterators

internal class ArrayIterator(array: Array<*>) : MutableIterator<Any?> {
    private val delegate = array.iterator()
    override fun hasNext() = delegate.hasNext()
    override fun next() = delegate.next()

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
