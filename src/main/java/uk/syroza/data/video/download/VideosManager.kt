package uk.syroza.data.video.download

import android.content.Context
import android.net.Uri
import app.download.DownloadStatusInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import files.FileUtils
import uk.syroza.db.entities.QuestionVideo
import uk.syroza.db.pojo.VideoClip
import uk.syroza.di.network.BackendUrl
import uk.syroza.service.VideoDownloadService.DownloadStatus.State

class VideosManager(val context: Context) {

    val downloading = AtomicBoolean(false)

    val progressCollector: SharedFlow<DownloadStatusInfo> = progressFlow.asSharedFlow()


    /**
     * A missing file reports length 0, so it fails unless the expected duration is also 0.
     */
    fun isFullyDownloaded(videoClip: VideoClip): Boolean {
        val file = FileUtils.getVideoFile(context, videoClip.fileName)
        return file.length() == videoClip.duration
    }

    /**
     * What a question's video plays from: the downloaded file once it is complete, else the file's
     * address on the video storage VideoDownloadService downloads from.
     */
    fun uriFor(video: QuestionVideo): Uri =
        if (isFullyDownloaded(video)) Uri.fromFile(FileUtils.getVideoFile(context, video.fileName))
        else Uri.parse(BackendUrl.resolve(String.format("https://storage.googleapis.com/example-bucket/%s", video.fileName)))

    // Publishes the status and remembers whether a download is currently running
    suspend fun updateProgress(status: DownloadStatusInfo) {
        progressFlow.emit(status)
        // Any state other than DOWNLOADING clears the flag.
        val downloading = status.status == State.DOWNLOADING
        this.downloading.set(downloading)
    }

    companion object {

        var sInitialised = false

        /**
         * Replay of one gives late collectors the latest status, and dropping the oldest value means
         * emit never suspends. One per process, so VideoDownloadService.getDownloads reads it too.
         */
        internal val progressFlow = MutableSharedFlow<DownloadStatusInfo>(
            replay = 1,
            // Room for the statuses a busy collector hasn't taken yet, so an ERROR that FINISHED
            // follows at once still reaches the screens.
            extraBufferCapacity = 8,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    }


}
