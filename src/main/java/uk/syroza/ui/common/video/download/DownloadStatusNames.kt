package uk.syroza.ui.common.video.download

import uk.syroza.service.VideoDownloadService

/** The state of a download status. */
val VideoDownloadService.DownloadStatus.state: VideoDownloadService.DownloadStatus.State get() = status

/** The message resource of an ERROR status. */
val VideoDownloadService.DownloadStatus.messageRes: Int? get() = error
