package hazard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import uk.syroza.repo.HazardRepo

/**
 * The DVSA licensed categories with their practice progress (SwitchingProvider case 6).
 */
class HazardViewModel(val repo: HazardRepo) : ViewModel() {

    /**
     * One row per DVSA category, in the order of HazardRepo.dvsaCategoryResources; progress is the
     * truncated percentage of passed clips (0 for a category without clips).
     */
    val adapterStream: Flow<List<HazardCategoryWithProgress>?> = flow {
        val scores = repo.database.hazardDao().getDvsaCategoryScores().associateBy { it.dvsaCategory }
        emit(HazardRepo.dvsaCategoryResources.map { (category, resources) ->
            val score = scores[category]
            val progress = if (score == null || score.total == 0) 0 else score.passed * 100 / score.total
            HazardCategoryWithProgress(category, resources.first, resources.second, progress)
        })
    }

    /** Passed of all DVSA clips as a truncated percentage, emitted once. */
    fun getDvsaTotalProgress(): LiveData<Int> = liveData {
        val scores = repo.database.hazardDao().getDvsaCategoryScores()
        val total = scores.sumOf { it.total }
        emit(if (total == 0) 0 else scores.sumOf { it.passed } * 100 / total)
    }
}
