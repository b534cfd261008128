package app.hazard.clips

import androidx.lifecycle.MutableLiveData
import app.exam.models.HazardClipWithProgress
import kotlinx.coroutines.flow.MutableStateFlow
import uk.syroza.repo.HazardRepo
import uk.syroza.repo.RemoteConfigRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel
import androidx.lifecycle.LiveData
import uk.syroza.db.pojo.VideoClip

class ClipsViewModel(
    val repo: HazardRepo,
    val remoteConfigRepo: RemoteConfigRepo,
) : AVideoDownloadManagerViewModel() {

    val mutableEvents = MutableLiveData<Any?>()
    /**
     * Exposes the same object as mutableEvents.
     */
    val events: MutableLiveData<Any?> = mutableEvents
    val loadingFlow = MutableStateFlow(false)

    /** Whether the list's clips are locked; the clip list fragments set it. */
    val clipsLocked = MutableStateFlow(false)

    /** The ids of the clips getClips last listed. */
    var clipIds: List<Long> = emptyList()

    /** The clips of the category getClips loads, with their position and lock state. */
    val clipList = MutableLiveData<List<HazardClipWrap>>()
    val clipsList: LiveData<List<HazardClipWrap>> = clipList

    /** The remote config, under the name getClips uses. */
    val remoteConfig: RemoteConfigRepo get() = remoteConfigRepo

    init {
        // A clip click observes events for the clip's download; the first value lets it run.
        mutableEvents.value = null
    }
    /**
     * getClips throws UninitializedPropertyAccessException if it is called before this is
     * assigned.
     */
    lateinit var cachedClips: List<HazardClipWithProgress>

    override val clips: List<VideoClip> get() = clipList.value.orEmpty().map { it.clipWithProgress.hazardVideo }
}
