package database

import app.eldatix.EldaTixViewModel
import app.eldatix.RoadSignUiCategory
import data.model.EldaTixCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list of road sign categories that [upstream] emits to rows, each marked blocked when
 * [viewModel] says it is locked. [kind] is the merge id of the mapping and is only kept.
 */
class RoadSignCategoryFlow(
    private val upstream: Flow<Any>,
    private val viewModel: EldaTixViewModel,
    private val kind: Int,
) : Flow<List<RoadSignUiCategory>> {

    override suspend fun collect(collector: FlowCollector<List<RoadSignUiCategory>>) {
        upstream.collect { categories ->
            @Suppress("UNCHECKED_CAST")
            collector.emit((categories as List<EldaTixCategory>).map { RoadSignUiCategory(it, viewModel.isBlocked(it)) })
        }
    }
}
