/*
 * Runs a foreground service that downloads a batch of video clip files one at a time and reports
 * progress to a notification and to VideosManager. An enqueue intent adds each new file name to an
 * ordered map of name to percent done, then starts a coroutine that takes the first entry below
 * 100, streams it to disk and updates its percent. Each chunk written emits the file name on an
 * internal flow. A collector started in onCreate turns those names into notification and status
 * updates, under the same mutex the writer uses. A cancel intent stops the job and finishes the
 * batch: the map is emptied, the downloading flag cleared, FINISHED posted and the service leaves
 * the foreground.
 */
package uk.syroza.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.system.ErrnoException
import android.system.OsConstants
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import downloads.BaseDownloadService
import app.download.DownloadProgress
import app.download.DownloadStatusInfo
import files.FileUtils
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import uk.syroza.R
import uk.syroza.data.video.download.VideosManager
import uk.syroza.db.pojo.VideoClip
import uk.syroza.di.network.BackendUrl

class VideoDownloadService : BaseDownloadService() {

    companion object {
        /**
         * Used by startForeground and by every progress notify, so each update replaces the same
         * notification instead of adding one.
         */
        const val NOTIFICATION_ID = 1689812581
        const val ARG_VIDEOS = "arg_videos"
        const val ARG_COMMAND = "arg_command"
        const val COMMAND_ENQUEUE = "command_enqueue"
        const val COMMAND_CANCEL = "command_cancel"
        /**
         * Percent a newly queued file starts at; any value other than 100 marks a file as still to
         * download.
         */
        private const val initialCount = 0

        /** Starts (in the foreground) the download of the clips' files. */
        fun enqueue(context: Context, clips: List<VideoClip>) {
            val intent = Intent(context, VideoDownloadService::class.java)
                .putExtra(ARG_COMMAND, COMMAND_ENQUEUE)
                .putParcelableArrayListExtra(ARG_VIDEOS, ArrayList(clips))
            // The batch is downloading from now on, so a progress screen opened for it doesn't
            // read the end of the last batch.
            VideosManager.progressFlow.tryEmit(DownloadStatusInfo(DownloadStatus.State.DOWNLOADING, DownloadProgress(0, 1, clips.size)))
            // startForegroundService requires the service to call startForeground soon after
            // starting, which the COMMAND_ENQUEUE branch does before anything else.
            ContextCompat.startForegroundService(context, intent)
        }

        /**
         * The statuses of the download batch; one batch runs at a time, so the clips' downloads
         * report here.
         */
        fun getDownloads(clips: List<VideoClip>): Flow<DownloadStatusInfo> =
            VideosManager.progressFlow.asSharedFlow()
    }

    /**
     * A download status (app.download.DownloadStatusInfo): the batch state, the progress while
     * downloading and the message resource of an error.
     */
    interface DownloadStatus {
        val status: State
        val data: DownloadProgress?
        val error: Int?

        enum class State { DOWNLOADING, FINISHED, ERROR }
    }

    /**
     * Keys are file names in insertion order, values the percent done, with 100 meaning complete
     * and -1 meaning the length is unknown; the synchronized wrapper covers single calls, so
     * iteration is wrapped in synchronized(downloadQueue) blocks.
     */
    private val downloadQueue: MutableMap<String, Int> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Carries only the name whose percent changed, and the collector reads the percent from
     * downloadQueue; with no replay, a name emitted while nothing collects is dropped.
     */
    private val progressFlow = MutableSharedFlow<String>(replay = 0)
    /**
     * Must be assigned before any download reports progress or finishes, or those calls throw
     * UninitializedPropertyAccessException.
     */
    lateinit var videosManager: VideosManager
    private val httpClient =
        OkHttpClient()
    /**
     * Held for each percent write in doDownload and for each read in the collector, so one status
     * update sees a single snapshot of the queue.
     */
    private val downloadMutex = Mutex(locked = false)
    /**
     * Null until the first enqueue, and replaced only once the previous job is no longer active.
     */
    private var downloadJob: Job? = null

    private suspend fun downloadAll() {
        // Loops until every queued file reaches 100; doDownload clears the queue when it fails,
        // and that also ends the loop.
        while (downloadQueue.isNotEmpty() && synchronized(downloadQueue) { downloadQueue.any { it.value != 100 } }) {
            // Copies the entries under the lock and takes the first unfinished one, so files
            // download in the order they were enqueued and names added during the loop join the
            // end.
            val nextToDownload = synchronized(downloadQueue) { downloadQueue.entries.toList().firstOrNull { it.value != 100 } }
            if (nextToDownload != null) {
                // doDownload returns only after its file completes or fails, so one file is
                // downloaded at a time.
                withContext(Dispatchers.IO) {
                    doDownload(nextToDownload.key)
                }
            }
        }
        finish()
    }

    suspend fun finish() {
        downloadQueue.clear()
        videosManager.downloading.set(false)
        // Posts FINISHED through VideosManager, replacing the last DOWNLOADING status.
        videosManager.updateProgress(
            DownloadStatusInfo(
                status = DownloadStatus.State.FINISHED
            )
        )
        // Passing true also removes the progress notification.
        stopForeground(true)
    }

    private fun updateProgressNotification(
        currentFileProgress: Int,
        currentCount: Int,
        totalCount: Int
    ) {
        val context = applicationContext
        val notificationManager = NotificationManagerCompat.from(context)
        val notification = buildProgressNotification(
            currentFileProgress,
            currentCount,
            totalCount
        )

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    fun buildProgressNotification(
        currentFileProgress: Int,
        currentCount: Int,
        totalCount: Int
    ): Notification {
        // On Android 8 and later, a channel with this id must exist for the notification to
        // appear.
        val notificationBuilder = NotificationCompat.Builder(this, "download_channel_id")
            .setOngoing(true)
            .setProgress(100, currentFileProgress, currentFileProgress == -1)

        // The counter text appears only for batches of two or more files; for example, 2 and 5
        // fill the string's two arguments for the second of five files.
        if (totalCount > 1) {
            notificationBuilder.setContentText(
                resources.getString(
                    R.string.downloader_padding_counters,
                    currentCount,
                    totalCount
                )
            )
        }
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)

        // The cancel action carries no icon of its own
        val cancelAction = NotificationCompat.Action.Builder(
            0,
            resources.getString(R.string.downloader_cancel),
            PendingIntent.getService(
                applicationContext,
                100,
                Intent(
                    applicationContext,
                    VideoDownloadService::class.java
                ).putExtra(
                    ARG_COMMAND,
                    COMMAND_CANCEL
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        ).build()
        // The action sends COMMAND_CANCEL back to onStartCommand; request code 100 with
        // FLAG_UPDATE_CURRENT makes every rebuild reuse one PendingIntent.
        notificationBuilder.addAction(cancelAction)

        return notificationBuilder.build()
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            // Collects while the service's lifecycle is at least CREATED, that is, until
            // onDestroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                withContext(Dispatchers.Default) {
                    // conflate keeps only the newest name when chunks arrive faster than updates,
                    // and collectLatest cancels an update still in progress when a newer name
                    // arrives.
                    progressFlow
                        .conflate()
                        .collectLatest { name ->
                            downloadMutex.withLock {
                                // A name no longer in the queue, after finish or a failure has
                                // cleared it, reads as 0.
                                val currentFileProgress = downloadQueue[name] ?: 0
                                val currentCount = downloadQueue.size
                                val finishedCount =
                                    synchronized(downloadQueue) { downloadQueue.filter { it.value == 100 }.size }
                                // Nothing is posted once every file is at 100 or the queue is
                                // empty (0 equals 0), so a late name cannot post DOWNLOADING after
                                // the batch ends. Example: with a at 100, b at 40 and c at 0,
                                // finishedCount is 1 and currentCount is 3, which shows file 2 of
                                // 3 at 40 percent.
                                if (finishedCount != currentCount) {
                                    // 1-based position of the file being downloaded
                                    val currentIndex = finishedCount + 1
                                    updateProgressNotification(
                                        currentFileProgress,
                                        currentIndex,
                                        currentCount
                                    )
                                    videosManager.updateProgress(
                                        DownloadStatusInfo(
                                            status = DownloadStatus.State.DOWNLOADING,
                                            data = DownloadProgress(
                                                currentFileProgress,
                                                currentIndex,
                                                currentCount
                                            )
                                        )
                                    )
                                }
                            }
                        }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the notification if the service is destroyed mid-batch.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        when (intent?.getStringExtra(ARG_COMMAND)) {
            COMMAND_ENQUEUE -> {
                // The overload that takes a foreground service type is used only from Android 10
                // onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ServiceCompat.startForeground(
                        this,
                        NOTIFICATION_ID,
                        buildProgressNotification(0, 1, 1),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                    )
                } else {
                    startForeground(
                        NOTIFICATION_ID,
                        buildProgressNotification(0, 1, 1)
                    )
                }

                // Both !! throw if the intent has no clip list. Names already in the queue,
                // finished or not, are skipped, so a file is not downloaded twice within one
                // batch.
                val videos = intent!!.getParcelableArrayListExtra<VideoClip>(ARG_VIDEOS)!!
                val names = videos.map { it.fileName }
                val toEnqueue = names.filter {
                    !downloadQueue.keys.contains(it)
                }
                toEnqueue.forEach {
                    downloadQueue[it] = initialCount
                }

                // A new job starts only if none exists or the previous one has completed or been
                // cancelled; otherwise the running loop picks up the new names.
                downloadJob?.let { job ->
                    if (!job.isActive) {
                        downloadJob = lifecycleScope.launch(Dispatchers.Default) {
                            downloadAll()
                        }
                    }
                }
                if (downloadJob == null) {
                    downloadJob = lifecycleScope.launch(Dispatchers.Default) {
                        downloadAll()
                    }
                }
            }
            COMMAND_CANCEL -> {
                downloadJob?.cancel()
                // A job cancelled between two files never reaches doDownload's handler, so the
                // batch is finished here once the job has stopped (finish() empties the queue).
                lifecycleScope.launch {
                    // Waits until the cancelled job has stopped, so the queue check below sees its
                    // final state.
                    downloadJob?.join()
                    // Skipped when doDownload's handler has already emptied the queue.
                    if (downloadQueue.isNotEmpty()) finish()
                }
            }
        }
        // After the system kills the process, the service is not restarted with a null intent.
        return START_NOT_STICKY
    }

    private suspend fun doDownload(
        name: String
    ) {
        try {
            val file = FileUtils.getVideoFile(applicationContext, name)
            // The remote object name is taken from the local file's name.
            val downloadUrl =
                BackendUrl.resolve(String.format("https://storage.googleapis.com/example-bucket/%s", file.name))
            val request = Request.Builder()
                .url(downloadUrl)
                .build()

            httpClient
                .newCall(request)
                .execute()
                .use { response ->
                    if (!response.isSuccessful) throw IOException()
                    val body = response.body ?: throw IOException()
                    // OkHttp returns -1 when the length is unknown.
                    val contentLength = body.contentLength()
                    val input = body.byteStream()
                    file.outputStream().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var read: Int
                        var progressBytes = 0L
                        // read returns -1 at the end of the stream, which ends the loop.
                        while (input.read(buffer).also { read = it } >= 0) {
                            // A cancelled batch stops here, inside the handler below.
                            currentCoroutineContext().ensureActive()
                            output.write(buffer, 0, read)
                            progressBytes += read
                            // Example: 512 of 2048 bytes gives (512 / 2048 * 100) = 25.
                            // An unknown length (-1) gives -1, which shows an indeterminate bar.
                            val progress = if (contentLength > 0) (progressBytes / contentLength.toFloat() * 100).toInt() else -1
                            // Each chunk updates the percent under the lock before emitting, so
                            // the collector reads a value at least as new as the name.
                            downloadMutex.withLock {
                                downloadQueue[name] = progress
                            }
                            progressFlow.emit(name)
                        }
                    }
                }

            // Set to 100 after the stream closes, so downloadAll moves on even when the last
            // percent was -1 or fell just short of 100 through truncation.
            downloadMutex.withLock {
                downloadQueue[name] = 100
            }
        } catch (e: Exception) {
            // Emptying the queue ends downloadAll's loop after this call returns, so one failed
            // file stops the whole batch.
            downloadQueue.clear()
            e.printStackTrace()
            if (e is CancellationException) {
                finish()
                return
            }
            // The errno is read from the exception's cause; ENOSPC maps to the disk-space message
            // and anything else to the unknown-error message.
            val code = when ((e.cause as? ErrnoException)?.errno) {
                OsConstants.ENOSPC -> R.string.error_disk_space
                else -> R.string.download_error_unknown
            }
            videosManager.updateProgress(
                DownloadStatusInfo(
                    status = DownloadStatus.State.ERROR,
                    error = code
                )
            )
        }
    }
}
