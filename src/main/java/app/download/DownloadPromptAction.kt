package app.download

/** The download prompt's confirmation, under the name QueryFunctionAction uses. */
typealias DownloadPromptAction = actions.DownloadStartAction
