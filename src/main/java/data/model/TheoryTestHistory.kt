/*
 * One theory test attempt with its percentage and test type; topic defaults to null and id to 0
 * when omitted.
 */
package data.model

import uk.syroza.db.pojo.TestType
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

data class TheoryTestHistory(
    val vehicleType: VehicleType,
    val timestamp: Long,
    val percentage: Int,
    val testType: TestType,
    val topic: TopicEnum? = null,
    val id: Int = 0
)
