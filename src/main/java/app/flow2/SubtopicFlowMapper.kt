package app.flow2

import app.exam.models.RuleTopicWithProgress
import app.rules.nav.RuleTopicUiWithProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list of subtopics that [upstream] emits to rows of the topic list; subtopics are never
 * blocked (their parent topic was open). [kind] is the merge id of the mapping and is only kept.
 */
class SubtopicFlowMapper(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<List<RuleTopicUiWithProgress>> {

    override suspend fun collect(collector: FlowCollector<List<RuleTopicUiWithProgress>>) {
        upstream.collect { topics ->
            @Suppress("UNCHECKED_CAST")
            collector.emit((topics as List<RuleTopicWithProgress>).map { RuleTopicUiWithProgress(it, false) })
        }
    }
}
