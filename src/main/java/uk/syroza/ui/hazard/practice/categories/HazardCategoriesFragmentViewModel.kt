/*
 * Exposes the repository's category statistics as LiveData that emits one CategoriesBreakdownState
 * built from the returned pair.
 */
package uk.syroza.ui.hazard.practice.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import categories.CategoriesBreakdownState
import uk.syroza.repo.HazardRepo as HazardRepository

class HazardCategoriesFragmentViewModel(private val repository: HazardRepository) : ViewModel() {

    /**
     * The suspend repository call runs inside the builder's coroutine, which starts once an
     * observer becomes active.
     */
    fun getCategoriesBreakdown() = liveData {
        // first holds the per-category map, second the total count
        val breakdown = repository.getCategoryStats()
        emit(CategoriesBreakdownState(breakdown.second, breakdown.first))
    }
}
