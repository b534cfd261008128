/*
 * Tracks clip downloads for a video screen: startDownload queues clips on VideoDownloadService,
 * downloadsLazy exposes the service's status flow, and downloadsState takes a snapshot of what
 * still needs fetching. videosManager must be set before any of these runs.
 */
package uk.syroza.ui.common.video.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.Flow
import uk.syroza.data.video.download.VideosManager
import uk.syroza.db.pojo.VideoClip
import uk.syroza.service.VideoDownloadService

abstract class AVideoDownloadManagerViewModel : ViewModel() {

    abstract val clips: List<VideoClip>

    lateinit var videosManager: VideosManager

    fun startDownload(clips: List<VideoClip>) {
        VideoDownloadService.enqueue(videosManager.context, clips)
    }

    /**
     * Lazy so the subclass's clips are read on first use, not during base-class construction, when
     * they would not yet be set.
     */
    val downloadsLazy: Lazy<Flow<VideoDownloadService.DownloadStatus>> = lazy {
        VideoDownloadService.getDownloads(clips)
    }

    val downloadsState: LiveData<Pair<VideosState, List<VideoClip>?>>
        get() {
            // Each access builds a new LiveData that emits once when observed, so every observer
            // gets a fresh snapshot.
            return liveData {
                if (videosManager.downloading.get()) {
                    emit(VideosState.DOWNLOADING to null)
                } else {
                    val videosToDownload = clips.filterNot { videosManager.isFullyDownloaded(it) }
                    if (videosToDownload.isEmpty()) {
                        emit(VideosState.READY_TO_PLAY to null)
                    } else {
                        emit(VideosState.DOWNLOAD_REQUIRED to videosToDownload)
                    }
                }
            }
        }

    /** The screen's download state; DispatchingLambda and the tutor screen read it by this name. */
    fun downloadState(): LiveData<Pair<VideosState, List<VideoClip>?>> = downloadsState

    /**
     * Whether the clips can play. The order is the one QueryFunctionAction's download branch reads
     * by ordinal.
     */
    enum class VideosState { READY_TO_PLAY, DOWNLOADING, DOWNLOAD_REQUIRED }
}
