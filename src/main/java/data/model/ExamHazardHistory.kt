/*
 * One exam hazard result record with its vehicle type, timestamp and id.
 */
package data.model

import uk.syroza.db.pojo.VehicleType

data class ExamHazardHistory(
    val vehicleType: VehicleType,
    val result: Int,
    val timestamp: Long,
    val id: Int
)
