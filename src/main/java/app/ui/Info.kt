package app.ui

/**
 * Both fields may be null, unlike in InfoCollapsible.
 */
internal data class Info(val title: String?, val description: String?)
