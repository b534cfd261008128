package data.model

/**
 * Data class, so equality and copy cover date, serializedForms and id.
 */
data class AccidentReport(
    val date: Long,
    val serializedForms: String,
    val id: Int
)
