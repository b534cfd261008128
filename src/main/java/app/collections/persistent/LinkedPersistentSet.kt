/*
 * Holds a set as a persistent hash map from each element to a LinkedEntry whose next field chains
 * the elements from head. Size and membership read the map directly.
 */
package app.collections.persistent

import T.d_2
import X.b_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import kotlin.collections.q_2

/**
 * Persistent set whose elements are chained through the map, starting at [head].
 */
class LinkedPersistentSet(
    val head: Any?,
    val tail: Any?,
    val map: PersistentHashMap<Any?, LinkedEntry>
) : q_2<Any?>(0), d_2<Any?> {

    override val size: Int get() = map.size

    override fun contains(element: Any?): Boolean {

        return map.containsKey(element)
    }

    /**
     * Order follows the next links from head, not the map's hash order.
     */
    override fun iterator(): Iterator<Any?> {
        return LinkedPersistentSetIterator(head, map)
    }

    companion object {

        @JvmField
        val EMPTY = LinkedPersistentSet(
            head = b_2.a,
            tail = b_2.a,
            map = PersistentHashMap.emptyOf()
        )
    }
}
