package vehicle.video

/**
 * Mock exam settings of a vehicle type: questions asked, pass mark and minutes allowed.
 */
data class VehicleConfig(
    val questions: Int,
    val rating: Int,
    val duration: Int
)
