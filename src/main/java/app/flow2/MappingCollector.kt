package app.flow2

import app.exam.models.HazardCategoryScore
import app.exam.models.RuleTopicWithProgress
import kotlinx.coroutines.flow.FlowCollector
import app.menu2.BreakdownItem
import app.rules.nav.RuleTopicUiWithProgress
import hazard.HazardCategoryWithProgress
import uk.syroza.repo.HazardRepo

/** Passes values on to [upstream], mapped or filtered according to [caseIndex]. */
class MappingCollector(val upstream: FlowCollector<Any?>, kind: Int) : FlowCollector<Any?> {
    val caseIndex = kind

    override suspend fun emit(value: Any?): Unit {
        // Case 0, DataStore's own StoreState unwrapping, is kept out of the build in
        // MappingCollectorLibraryKinds.kt; cases 1 to 3 map or filter single values, and the
        // others convert lists.
        when (this.caseIndex) {
            // A missing item or missing data emits false.
            1 -> upstream.emit(((value as BreakdownItem?)?.data?.isEnabled ?: false))
            2 -> if ((value as String).length > 0) upstream.emit(value)
            // Unlike case 2, this also drops strings that contain only whitespace.
            3 -> if ((value as String).isNotBlank()) upstream.emit(value)
            4 -> upstream.emit((value as List<HazardCategoryScore>).map {
                // A score without a category becomes a null entry, so list positions stay the
                // same. The category must be a key of dvsaCategoryResources.
                it.dvsaCategory?.let { key ->
                    val (name, image) = HazardRepo.dvsaCategoryResources[key]!!
                    HazardCategoryWithProgress(
                        key,
                        name,
                        image,
                        (it.passed.toFloat() / it.total * 100).toInt()
                    )
                }
            })
            else -> upstream.emit((value as List<RuleTopicWithProgress>).map {
                // Every topic is emitted as not blocked.
                RuleTopicUiWithProgress(it, isBlocked = false)
            })
        }
    }
}
