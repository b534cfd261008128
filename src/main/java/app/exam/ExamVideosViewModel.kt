package app.exam

import app.analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.db.pojo.VehicleType
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.pojo.VideoClip
import uk.syroza.repo.HazardRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel

class ExamVideosViewModel(
    private val repo: HazardRepo,
    val analyticsFunctions: AnalyticsLogger
) : AVideoDownloadManagerViewModel() {

    /**
     * Must be assigned before getVideoSize is called, or access throws.
     */
    lateinit var selectedVehicleType: Preference<VehicleType>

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

    var examVideos: List<HazardVideo> = emptyList()

    /** The clips to download before the exam: the prepared exam clips. */
    override val clips: List<VideoClip>
        get() = examVideos

    /** The clip count and minutes of the exam for the selected vehicle. */
    @get:JvmName("videoSizeValue")
    val videoSize: ExamTestParams
        get() = getVideoSize()

    /**
     * Picks the exam's clips (as many as videoSize gives) and keeps them in examVideos. Emits true
     * while they are being prepared, then false.
     */
    fun prepareExamVideos(): LiveData<Boolean> = liveData {
        emit(true)
        examVideos = repo.prepareExamVideos(videoSize.clips)
        emit(false)
    }
}
