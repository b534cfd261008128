/*
 * Unflags an item by passing its id and false to the repository's setSessionFlag, inside the view
 * model's coroutine scope.
 */
package uk.syroza.ui.theory.practice.flagged

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.exam.models.FlaggedQuestion

class UnflagClickHandler(
    private val fragment: FlaggedQuestionsListFragment
) {
    fun onUnflag(item: FlaggedQuestion) {
        val viewModel = fragment.viewModel
        // The write runs in viewModelScope, so it is tied to the view model's lifetime.
        viewModel.viewModelScope.launch {
            viewModel.questionRepo.setSessionFlag(item.id, false)
        }
    }
}
