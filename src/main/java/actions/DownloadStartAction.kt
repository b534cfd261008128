package actions

import uk.syroza.ui.common.dialog.DownloadsProgressDialogFragment
import uk.syroza.ui.common.dialog.showProgressDialog
import uk.syroza.ui.common.video.download.AVideoDownloadManagerFragment
import uk.syroza.db.pojo.VideoClip

/**
 * The download prompt's confirmation: the clips still missing (the second of the download state
 * pair) are downloaded and the download progress is shown. kind is the merge id and is not read.
 */
class DownloadStartAction(
    val fragment: AVideoDownloadManagerFragment,
    val state: Pair<*, *>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        fragment.viewModel.startDownload(state.second as List<VideoClip>)
        DownloadsProgressDialogFragment.showProgressDialog(fragment.childFragmentManager)
    }
}
