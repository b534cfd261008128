package app.numeric

/**
 * A compact list of longs that holds each value at most once.
 */
class UniqueLongList {

    var size = 0
    var values = LongArray(512)

    /**
     * Add x to this list unless it already contains it.
     * Amortized runtime: O(n), where n is this list's size (linear)
     */
    fun add(x: Long) {
        if (!contains(x)) {
            if (size >= values.size) {
                // When full, capacity doubles (512 becomes 1024), so copying stays amortized
                // constant and the contains scan dominates.
                values = values.copyOf(maxOf(size + 1, values.size * 2))
            }
            values[size] = x
            if (size >= this.size) {
                this.size = size + 1
            }
        }
    }

    /**
     * Checks if this list contains x.
     * Runtime: O(n), where n is this list's size (linear)
     */
    operator fun contains(x: Long): Boolean {
        for (i in 0 ..< size) {
            if (values[i] == x) {
                return true
            }
        }
        return false
    }

    /**
     * Removes the value at position [i].
     * Runtime: O(n-i), where n is this list's size (linear)
     */
    fun removeAt(i: Int) {
        if (i < size) {
            // Shifts later values left by one, keeping their order; an index at or beyond size
            // leaves the list unchanged.
            for (j in i ..< size - 1) {
                values[j] = values[j + 1]
            }
            size--
        }
    }
}
