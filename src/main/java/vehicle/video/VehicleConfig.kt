package vehicle.video

/**
 * Mock exam settings of a vehicle type: the questions the exam is built from, a rating the start
 * screen only shows, and the minutes the countdown runs.
 */
data class VehicleConfig(
    val questions: Int,
    val rating: Int,
    val duration: Int
)
