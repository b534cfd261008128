/*
 * Exposes the rules of one topic as a StateFlow backed by a Room query, and writes a rule's read
 * flag in the background.
 */
package app.rules

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.syroza.ui.main.highway_code.rules_view.setRuleRead
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import androidx.room.coroutines.createFlow
import ui.callbacks.RulesQueryCallable

class RulesViewModel(
    val repo: email.DatabaseHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Eager sharing starts the query as soon as the ViewModel is built; until the first result
     * arrives, rules holds an empty list.
     */
    val rules = createFlow(
        repo.database.ruleDao().db as RoomDatabase,
        false,
        arrayOf("rule"),
        RulesQueryCallable(savedStateHandle.get<Int>("rules_topic_id")!!, 2)
    ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Marks the rule [id] read or unread; the rules flow then re-reads the topic. */
    fun setRuleRead(id: Int, isRead: Boolean) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch { setRuleRead(repo, id, isRead) }
    }
}
