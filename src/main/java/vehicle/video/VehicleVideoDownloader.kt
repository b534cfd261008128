package vehicle.video

import state.AnswerState
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel

class VehicleVideoDownloader(val repo: QuestionRepo) : AVideoDownloadManagerViewModel() {
    companion object {
        /**
         * Only these five vehicle types have a config; any other selection makes getSelectedConfig
         * throw.
         */
        val vehicleConfigs = mapOf(
            VehicleType.CAR to VehicleConfig(50, 14, 57),
            VehicleType.BIKE to VehicleConfig(50, 20, 57),
            VehicleType.PCV to VehicleConfig(100, 14, 115),
            VehicleType.LGV to VehicleConfig(100, 14, 115),
            VehicleType.ADI to VehicleConfig(100, 4, 90)
        )
    }
    override lateinit var bCatVideoClip: List<VideoClip>
    lateinit var selectedVehicleType: AnswerState
    /**
     * selectedVehicleType must be set first, or lateinit access throws. The !! throws a
     * NullPointerException when the selected type has no entry.
     */
    fun getSelectedConfig(): VehicleConfig {
        return vehicleConfigs.get(this.selectedVehicleType.get())!!
    }
}
