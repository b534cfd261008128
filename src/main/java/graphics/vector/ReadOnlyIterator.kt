/*
 * Wraps an iterator and hands out plain elements (type 0), map-entry keys (type 1) or map-entry
 * values (any other type); the VectorGroup constructor walks a group's children with type 0, and
 * hasNext simply delegates.
 */
package graphics.vector

class ReadOnlyIterator<out T>(
    private val iterator: Iterator<*>,
    private val type: Int
) : Iterator<T>  {
    constructor(group: VectorGroup) : this(group.children.iterator(), 0)

    override fun next(): T {
        when (type) {
            0 -> {
                return iterator.next() as T
            }
            1 -> {
                val entry = iterator.next() as Map.Entry<*, *>
                return entry.key as T
            }
            else -> {
                val entry = iterator.next() as Map.Entry<*, *>
                return entry.value as T
            }
        }
    }

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }
}
