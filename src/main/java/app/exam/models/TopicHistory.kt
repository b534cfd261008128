/*
 * Records one topic's passed and total counts alongside a separate score.
 */
package app.exam.models

import uk.syroza.db.pojo.TopicEnum

data class TopicHistory(
    val topic: TopicEnum,
    val passed: Int,
    val total: Int,
    val score: Int,
)
