/*
 * Shows a full-screen dialog that follows download progress reported by the injected VideosManager
 * and closes itself when the downloads end. Injection runs in onCreate, before onViewCreated reads
 * videosManager. While the view is started, the dialog collects progressCollector and fills a 0 to
 * 100 bar and a current/total caption. An error state, a finished state or the cancel button all
 * dismiss it.
 */
package uk.syroza.ui.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseDialogFragment
import uk.syroza.service.VideoDownloadService.DownloadStatus.State as DownloadStatus
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import uk.syroza.R
import uk.syroza.data.video.download.VideosManager
import app.databinding.DialogDownloadsProgressBinding
import app.delegate.viewbinding.viewBinding

class DownloadsProgressDialogFragment : BaseDialogFragment(R.layout.dialog_downloads_progress, 1) {

    private val binding by viewBinding(DialogDownloadsProgressBinding::bind)

    @Inject
    lateinit var videosManager: VideosManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads the lateinit videosManager.
        inject()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its size is set here; the transparent background
        // lets the layout fill the whole screen unframed.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Progress values are treated as percentages, so a value of 50 fills half the bar.
        binding.progressBar.max = 100

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        lifecycleScope.launch {
            // The block is cancelled when the view stops and starts again on each return to
            // STARTED, so the pause and the collection rerun after every return to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Short pause before the download progress is collected
                delay(300L)

                // collectLatest abandons handling of a state as soon as a newer one arrives.
                videosManager.progressCollector.collectLatest { state ->
                    when (state.status) {
                        // Both an error and the end of the downloads close the dialog.
                        DownloadStatus.ERROR -> dismiss()
                        DownloadStatus.DOWNLOADING -> {
                            // Switches the bar to determinate once real numbers arrive.
                            binding.progressBar.isIndeterminate = false

                            // A DOWNLOADING state must carry data; the !! throws if it is null.
                            val data = state.data!!
                            binding.progressBar.progress = data.progress
                            // For current 2 and total 5, both numbers fill the string's
                            // placeholders in that order.
                            binding.progressText.text = getString(R.string.progress_downloads_progress_text, data.current, data.total)
                        }

                        DownloadStatus.FINISHED -> dismiss()
                    }
                }
            }
        }
    }

    /** Closes the dialog, with state loss allowed or not. */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismissAllowingStateLoss can close the dialog after the host's state is saved, where
        // dismiss() would throw.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object
}
