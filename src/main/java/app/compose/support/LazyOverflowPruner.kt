/*
 * Caps how many entries of a mutable item collection may share one id from itemKeys.b, and treats
 * two keys as equal when they map to the same id.
 */
package app.compose.support

import androidx.compose.foundation.lazy.layout.d_2
import uilayout.LazyItemPruner
import uilayout.MutableLazyItems

class LazyOverflowPruner(
    val itemKeys: d_2,
) : LazyItemPruner {
    val keyCounts = mutableMapOf<Any?, Int>()

    override fun trimOverflowKeys(lazyItems: MutableLazyItems) {
        // Counts restart on each call, so the entries met first in iteration order are the ones
        // kept.
        keyCounts.clear()
        val lazyItemsIterator = lazyItems.keys.iterator()
        while (lazyItemsIterator.hasNext()) {
            val key = lazyItemsIterator.next()
            // Distinct keys that map to the same id share a single count.
            val keyId = itemKeys.b(key)
            val keyCount = keyCounts[keyId] ?: 0

            // At most seven items are kept per key; further ones are dropped.
            if (keyCount == 7) {
                lazyItemsIterator.remove()
            } else {
                keyCounts[keyId] = keyCount + 1
            }
        }
    }

    override fun sameKey(x: Any?, y: Any?): Boolean {
        return itemKeys.b(x) == itemKeys.b(y)
    }
}
