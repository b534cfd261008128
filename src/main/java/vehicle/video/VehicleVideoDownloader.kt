/*
 * View model for video downloads that looks up a VehicleConfig for the vehicle type held in a
 * preference. It also exposes a LiveData that runs the shared prepareExam routine with this view
 * model.
 */
package vehicle.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.db.pojo.VideoClip
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.theory.exam.start.prepareExam
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel

class VehicleVideoDownloader(val repository: QuestionRepo) : AVideoDownloadManagerViewModel() {
    companion object {
        /**
         * Only these five types have entries, so selectedConfig throws for any other type.
         */
        val vehicleConfigs = mapOf(
            VehicleType.CAR to VehicleConfig(50, 14, 57),
            VehicleType.BIKE to VehicleConfig(50, 20, 57),
            VehicleType.PCV to VehicleConfig(100, 14, 115),
            VehicleType.LGV to VehicleConfig(100, 14, 115),
            VehicleType.ADI to VehicleConfig(100, 4, 90)
        )
    }
    /**
     * The video clips of the exam built by prepareExam.
     */
    override var clips: List<VideoClip> = emptyList()
    /**
     * This must be assigned before selectedConfig is read; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedVehicleType: Preference<VehicleType>
    val selectedConfig: VehicleConfig
        get() {
            // The preference is read on every access, so the config follows a change of type
            // without caching. A type absent from vehicleConfigs throws NullPointerException at
            // the !!.
            return vehicleConfigs.get(this.selectedVehicleType.get())!!
        }

    /**
     * Emits true while the exam is being built and false once it is ready.
     */
    fun prepareExam(): LiveData<Boolean> = liveData {
        // The block runs when the LiveData gains an active observer, with this LiveDataScope
        // passed on as the channel through which values are emitted.
        prepareExam(this, this@VehicleVideoDownloader)
    }
}
