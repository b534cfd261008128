/*
 * Base for video screens that need their clips on the device before playing them. Once the view
 * exists, it collects the view model's download status flow and shows a red snackbar for each
 * error. runWhenVideosReady plays at once when every clip is fully downloaded. Otherwise it
 * observes the view model's one-shot download state, which either enqueues the missing clips and
 * shows a progress dialog or plays when that state reports them ready.
 */
package uk.syroza.ui.common.video.download

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uk.syroza.db.pojo.VideoClip
import uk.syroza.ui.common.dialog.DownloadsProgressDialogFragment
import uk.syroza.ui.common.dialog.showProgressDialog
import uk.syroza.service.VideoDownloadService.DownloadStatus.State
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel.VideosState

abstract class AVideoDownloadManagerFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract val viewModel: AVideoDownloadManagerViewModel

    /**
     * Resolves through screenTitleRes and then getMessageRes, so it returns 0 unless a subclass
     * overrides one of the three.
     */
    open fun getLayoutResId(): Int = screenTitleRes

    /** The title of the screen's download prompt, under the other names subclasses give it. */
    open val screenTitleRes: Int
        get() = getMessageRes()

    open fun getMessageRes(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts on each start,
            // so no snackbar is shown on a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadsLazy.value.collectLatest { status ->
                    if (status.state == State.ERROR) {
                        // An ERROR status must carry messageRes; a null here throws.
                        val snackbar = Snackbar.make(view, status.messageRes!!, Snackbar.LENGTH_LONG)
                        snackbar.view.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark)
                        )
                        snackbar.show()
                    }
                }
            }
        }
    }

    /** The same as runWhenVideosReady, under the name the hazard exam's start button uses. */
    fun ensureVideosDownloaded(clips: List<VideoClip>, onVideosReadyToPlay: () -> Unit) =
        runWhenVideosReady(clips, onVideosReadyToPlay)

    fun runWhenVideosReady(clips: List<VideoClip>, onVideosReadyToPlay: () -> Unit) {
        viewModel.apply {
            if (clips.any { !videosManager.isFullyDownloaded(it) }) {
                downloadsState.observe(viewLifecycleOwner, Observer that@{ (stateValue, videosToDownload) ->
                    when (stateValue) {
                        VideosState.READY_TO_PLAY -> onVideosReadyToPlay()
                        VideosState.DOWNLOAD_REQUIRED -> {
                            // The lambda returns after the first element, so the whole list is
                            // enqueued once and one dialog is shown, not one per clip; an empty
                            // list does nothing.
                            videosToDownload!!.forEach {
                                startDownload(videosToDownload)
                                DownloadsProgressDialogFragment.showProgressDialog(childFragmentManager)
                                return@that
                            }
                        }
                        VideosState.DOWNLOADING, null -> {
                        }
                    }
                })
            } else {
                onVideosReadyToPlay.invoke()
            }
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
