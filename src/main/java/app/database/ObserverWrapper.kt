/*
 * Pairs an observer with parallel arrays of table ids and names, and construction fails if their
 * lengths differ. tableNameSet holds only the first table name, or is empty when there are no
 * names.
 */
package app.database

class ObserverWrapper(val observer: InvalidationObserver, val tableIds: IntArray, val tableNames: Array<String>) {
    val tableNameSet: Set<String>
    init {
        if (tableIds.size != tableNames.size) {
            throw IllegalStateException("Check failed.")
        }
        tableNameSet = if (tableNames.isNotEmpty()) setOf(tableNames[0]) else emptySet()
    }
}
