package app.hazard.clips

import androidx.lifecycle.N_2
import app.exam.models.HazardClipWithProgress
import kotlinx.coroutines.flow.MutableStateFlow
import uk.syroza.repo.HazardRepo
import uk.syroza.repo.RemoteConfigRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel

class ClipsViewModel(
    val repo: HazardRepo,
    val remoteConfigRepo: RemoteConfigRepo,
) : AVideoDownloadManagerViewModel() {

    val mutableEvents = N_2<Any?>()
    /**
     * Exposes the same object as mutableEvents.
     */
    val events: N_2<Any?> = mutableEvents
    val loadingFlow = MutableStateFlow(false)
    /**
     * getClips throws UninitializedPropertyAccessException if it is called before this is
     * assigned.
     */
    lateinit var cachedClips: List<HazardClipWithProgress>

    override fun getClips(): List<HazardClipWithProgress> = cachedClips
}
