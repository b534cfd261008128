package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] with each value passed on through MappingCollector of [kind], which maps or filters it
 * as that kind does (kind 1: a BreakdownItem? becomes its isEnabled flag).
 */
class MappedFlow<T>(val upstream: Flow<*>, val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        @Suppress("UNCHECKED_CAST")
        upstream.collect(MappingCollector(collector as FlowCollector<Any?>, kind))
    }
}
