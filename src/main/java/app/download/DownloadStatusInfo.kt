/*
 * Data holder implementing VideoDownloadService.DownloadStatus: a required state, plus progress
 * and an integer error that both default to null.
 */
package app.download

import uk.syroza.service.VideoDownloadService

data class DownloadStatusInfo(
    override val status: VideoDownloadService.DownloadStatus.State,
    override val data: DownloadProgress? = null,
    override val error: Int? = null
) : VideoDownloadService.DownloadStatus {
    // Printed under the name DownloadStatus
    override fun toString(): String =
        "DownloadStatus(status=$status, data=$data, error=$error)"
}
