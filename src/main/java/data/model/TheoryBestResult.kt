/*
 * Highest theory score and passed count for one vehicle type and topic.
 */
package data.model

import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

data class TheoryBestResult(
    val category: VehicleType,
    val topic: TopicEnum,
    val highestScore: Int,
    val highestPassedCount: Int
)
