package data.model

/**
 * Data class, so equality and copy cover date, serializedForms and id.
 */
data class AccidentReport(
    val date: Long,
    val serializedForms: String,
    val id: Int
) {
    companion object {
        /** Id of a report not stored yet; saving it inserts a new row. */
        const val EMPTY_ITEM_ID = 0
    }
}
