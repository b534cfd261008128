package eldatix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ca.t_2

import email.EldaTixRepository

import kotlinx.coroutines.flow.stateIn

class EldaTixViewModel(
    private val repo: EldaTixRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing category_id argument falls back to category 0 instead of failing.
     */
    private val categoryId: Int = savedStateHandle.get<Int>("category_id") ?: 0

    /**
     * Holds an empty list until the repository's first emission.
     */
    val eldaTix = repo.getEldaTix(categoryId)
        .stateIn(viewModelScope, t_2.a(), emptyList())
}
