/*
 * Holds a percentage, a detail message and a pass flag.
 */
package history.model

data class HistoryEntry(val percentage: Int, val detailsMessage: String, val passed: Boolean)
