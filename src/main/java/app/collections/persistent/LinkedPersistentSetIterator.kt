/*
 * Walks a linked persistent set by following each entry's next key, starting from the given key.
 */
package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap

class LinkedPersistentSetIterator(
    private var nextKey: Any?,
    map: PersistentHashMap<Any?, LinkedEntry>,
) :
    Iterator<Any?> {

    private val map: Map<Any?, LinkedEntry> = map

    private var index = 0

    override fun hasNext(): Boolean {

        // Stops by counting steps against the map size, so the last entry's next value is never
        // looked up.
        return index < map.size
    }

    override fun next(): Any? {

        if (!hasNext()) throw NoSuchElementException()
        val key = nextKey
        index++
        val entry = map[key] ?: throw ConcurrentModificationException(
            "Hash code of an element ($key) has changed after it was added to the persistent set."
        )
        // The key found missing above means the chain broke, reported as a hash change.
        nextKey = entry.next
        return key
    }
}
