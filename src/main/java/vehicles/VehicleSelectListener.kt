package vehicles

import uk.syroza.db.pojo.VehicleType

/**
 * Receives the vehicle chosen in a VehicleTypeAdapter row and tells the adapter which type is the
 * selected one.
 */
interface VehicleSelectListener {
    fun onVehicleTypeSelected(vehicleType: VehicleType)

    fun isSelectedVehicleType(vehicleType: VehicleType): Boolean
}
