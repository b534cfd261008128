package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import uk.syroza.data.TheoryTutorClip
import uk.syroza.data.TheoryTutorTopicType
import uk.syroza.db.pojo.VideoClip
import uk.syroza.repo.TheoryTopicStats
import uk.syroza.repo.TheoryTutorRepository
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel

/**
 * The clips of one theory tutor topic (argument "topic_type", a TheoryTutorTopicType name), the
 * topic's watched share, and the downloads of its clips.
 */
class TheoryTutorTopicViewModel(
    private val repository: TheoryTutorRepository,
    savedStateHandle: SavedStateHandle,
) : AVideoDownloadManagerViewModel() {

    val topicType: TheoryTutorTopicType =
        TheoryTutorTopicType.valueOf(savedStateHandle.get<String>("topic_type")!!)

    /** The tutor's watched counts per topic. */
    val stats = TheoryTopicStats(repository)

    /** The topic's clips, empty until the first read. */
    val state: StateFlow<List<TheoryTutorClip>> =
        repository.getClips(topicType).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override val clips: List<VideoClip>
        get() = state.value

    /** Which clips are on the device already. */
    val downloads = Downloads()

    inner class Downloads {
        fun isDownloaded(clip: TheoryTutorClip): Boolean = videosManager.isFullyDownloaded(clip)
    }

    /**
     * The screen asked to play [clip], which is not downloaded: [result] is the download state;
     * unless a download is running, the missing clips are downloaded.
     */
    fun downloadClip(clip: TheoryTutorClip, result: Pair<VideosState, List<VideoClip>?>) {
        if (result.first != VideosState.DOWNLOADING) {
            startDownload(result.second ?: listOf(clip))
        }
    }
}
