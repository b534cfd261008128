package app.rules

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import flows.SharingStarts
import kotlinx.coroutines.flow.stateIn
import persistence.ViewBindings
import ui.callbacks.RulesQueryCallable

class RulesViewModel(
    val repo: email.DatabaseHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts as an empty list until the first query result arrives. The !! throws if
     * rules_topic_id is absent from saved state.
     */
    val rules = ViewBindings.createFlow(
        repo.database.ruleDao().db as RoomDatabase,
        arrayOf("rule"),
        RulesQueryCallable(savedStateHandle.get<Int>("rules_topic_id")!!, 2)
    ).stateIn(viewModelScope, SharingStarts.eagerly(), emptyList())
}
