package app.topics.model

import uk.syroza.db.pojo.TopicEnum

/**
 * One row of the practice topics list: the topic, its best counts of correct answers and of
 * questions, and its best score in percent.
 */
data class TopicItem(
    val topicEnum: TopicEnum,
    val correctlyAnswered: Int,
    val answered: Int,
    val score: Int
)
