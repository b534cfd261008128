/*
 * Exposes the subtopics of one parent rules topic. A Room flow runs RuleTopicStatsQuery for the
 * saved parent id, and its results pass through SubtopicFlowMapper. That flow becomes a StateFlow
 * started eagerly in viewModelScope, so collectors see an empty list until the first query result
 * arrives.
 */
package app.rateus.choice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import app.db.dao.RuleTopicStatsQuery
import app.flow2.SubtopicFlowMapper
import email.DatabaseHolder
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

class RulesSubtopicViewModel(
    repo : DatabaseHolder,
    savedStateHandle: SavedStateHandle,
): ViewModel() {

    /**
     * Throws NullPointerException when parent_topic_id is absent; it is declared before
     * subtopicsRawFlow because that initializer reads it.
     */
    private val parentTopicId = savedStateHandle.get<Int>("parent_topic_id")!!

    private val topicDao = repo.database.topicDao()

    // Re-queried whenever the "rule" or "rule_topic" table changes
    private val subtopicsRawFlow = createFlow(
        topicDao.roomDatabase as RoomDatabase,
        false,
        arrayOf("rule", "rule_topic"),
        RuleTopicStatsQuery(parentTopicId, 1, topicDao)
    )

    /**
     * Subtopics of the parent topic.
     */
    val subtopics = SubtopicFlowMapper(subtopicsRawFlow, 5)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = emptyList()
            )

}
