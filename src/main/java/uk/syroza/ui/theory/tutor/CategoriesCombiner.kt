/*
 * Builds one TutorCategory per topic, in the topics' order, joining each topic's done and total
 * stats with its count from topicCounts.
 */
package uk.syroza.ui.theory.tutor

import categories.TutorCategory
import topics.TopicItem
import uk.syroza.data.TheoryTutorTopicType
import uk.syroza.repo.TheoryTopicStats

internal class CategoriesCombiner(
    private val topics: List<TopicItem>,
    private val topicCounts: Map<TheoryTutorTopicType, Int>,
) {
    fun combine(): List<TutorCategory> {
        return topics.map { item ->
            val (done, total) = TheoryTopicStats.byTopic[item.type]!!
            TutorCategory(
                type = item.type,
                done = done,
                total = total,
                count = topicCounts[item.type] ?: 0
            )
        }
    }
}
