/*
 * One practice hazard score record, tied to a hazard id and vehicle type.
 */
package data.model

import uk.syroza.db.pojo.VehicleType

data class PracticeHazardHistory(
    val vehicleType: VehicleType,
    val hazardId: Long,
    val score: Int,
    val timestamp: Long,
    val id: Long
)
