package app.exam

import app.analytics.AnalyticsLogger
import prefs.AnswerState
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.HazardRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel

class ExamVideosViewModel(
    private val repo: HazardRepo,
    private val analyticsFunctions: AnalyticsLogger
) : AVideoDownloadManagerViewModel() {

    /**
     * Must be assigned before getVideoSize is called, or access throws.
     */
    lateinit var selectedVehicleType: AnswerState<VehicleType>

    /**
     * CAR, BIKE and ADI give (14, 14). Every other vehicle type gives (19, 19).
     */
    fun getVideoSize(): ExamTestParams {
        val vehicleType = selectedVehicleType.get()
        return when (vehicleType) {
            VehicleType.CAR, VehicleType.BIKE, VehicleType.ADI -> {
                ExamTestParams(14, 14)

            }
            else -> {
                ExamTestParams(19, 19)
            }
        }
    }

    override lateinit var examVideos: List<Any?>
}
