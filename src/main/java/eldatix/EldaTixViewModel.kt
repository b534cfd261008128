/*
 * View model that reads a category id from saved state, exposes that category's items as a state
 * flow, and writes scroll progress back for the same category.
 */
package eldatix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch

import email.EldaTixRepository

import kotlinx.coroutines.flow.stateIn

class RoadSignDetailsViewModel(
    private val repo: EldaTixRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to category 0 when the argument is absent.
     */
    private val categoryId: Int = savedStateHandle.get<Int>("category_id") ?: 0

    /**
     * Collection starts at once in the view model scope, and readers see an empty list until the
     * repository emits.
     */
    val eldaTix = repo.getEldaTix(categoryId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Stores how far down the category's signs the user has scrolled (it only ever grows). */
    fun updateCategoryCompletedPercentage(percentage: Float) {
        viewModelScope.launch {
            repo.database.eldaTixDao().updateCategoryProgress(categoryId, percentage)
        }
    }
}
