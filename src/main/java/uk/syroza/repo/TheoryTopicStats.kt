package uk.syroza.repo

import app.rateus.choice.ProtocolTopicUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import uk.syroza.data.TheoryTutorTopicType

/**
 * The theory tutor's watched counts per topic: [statsFlow] reads one topic's (watched, all) and
 * keeps the latest of each topic in [byTopic].
 */
class TheoryTopicStats(private val repository: TheoryTutorRepository) {

    fun statsFlow(type: TheoryTutorTopicType): Flow<Pair<Int, Int>> =
        repository.getStats(type).onEach { byTopic[type] = it }

    companion object {
        /** Each topic's title and image (those of its theory topic). */
        @JvmField
        val TOPIC_TITLES: Map<TheoryTutorTopicType, Pair<Int, Int>> = TheoryTutorTopicType.values().associateWith {
            val display = ProtocolTopicUtils.getTopicResources(it.topic)
            display.titleRes to display.imageRes
        }

        /** The topics whose clips play without premium. */
        @JvmField
        val FREE_TOPICS: Set<TheoryTutorTopicType> = setOf(TheoryTutorTopicType.ALERTNESS)

        /** The latest (watched, all) of every topic; (0, 0) until read. */
        @JvmField
        val byTopic: MutableMap<TheoryTutorTopicType, Pair<Int, Int>> =
            TheoryTutorTopicType.values().associateWith { 0 to 0 }.toMutableMap()
    }
}
