/*
 * For each set of table names received, calls a_2.a with database, block, true and inTransaction,
 * then emits its result to upstream; the set itself is not passed on.
 */
package app.db

import androidx.room.e_2
import androidx.room.util.a_2
import kotlinx.coroutines.flow.FlowCollector

class RoomFlowCollector(
    val upstream: FlowCollector<Any?>,
    val database: e_2,
    val inTransaction: Boolean,
    val block: Function1<Any?, Any?>,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        val cachedReturn =
            a_2.a(
                database,
                block,
                true,
                inTransaction,
            )
        upstream.emit(cachedReturn)
    }
}
