package app.download

import uk.syroza.service.VideoDownloadService

/**
 * data and error default to null, so a status alone is valid.
 */
data class DownloadStatusInfo(
    val status: VideoDownloadService.DownloadStatus.State,
    val data: DownloadProgress? = null,
    val error: Int? = null
) {
    // Printed under the name DownloadStatus
    override fun toString(): String =
        "DownloadStatus(status=$status, data=$data, error=$error)"
}
