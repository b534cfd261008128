/*
 * Keeps a reference count of observers for each table index, guarded by a single lock. addTables
 * and removeTables return true, and set pendingSync, only when at least one table moves between
 * zero and one observer. Calls that merely change an existing count leave both untouched.
 */
package app.database

import java.util.concurrent.locks.ReentrantLock

class ObservedTableTracker(numTables: Int) {
    val tableTriggered = BooleanArray(numTables)
    var pendingSync = false
    val tableCounts = LongArray(numTables)
    val lock = ReentrantLock()
    fun addTables(tableIds: IntArray): Boolean {
        lock.lock()
        var changed = false
        try {
            for (tableId in tableIds) {
                // This is a post-increment, so idx is the count before adding, and 0 means the
                // table just gained its first observer. For example, counts [0,2] with ids [0,1]
                // return true.
                val idx = tableCounts[tableId]++
                if (idx == 0L) {
                    changed = true
                    pendingSync = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    fun removeTables(tableIds: IntArray): Boolean {
        lock.lock()
        var changed = false
        try {
            for (tableId in tableIds) {
                // This is a post-decrement, so idx 1 means the table's last observer was just
                // removed.
                val idx = tableCounts[tableId]--
                if (idx == 1L) {
                    changed = true
                    pendingSync = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }
}
