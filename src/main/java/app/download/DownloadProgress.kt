package app.download

/**
 * Progress of a download batch: the current file's percentage (-1 when unknown), its 1-based
 * position and the number of files.
 */
data class DownloadProgress(val progress: Int, val current: Int, val total: Int)
