package app.checklist

/**
 * As a data class, items with equal fields are equal and share a hash.
 */
data class ChecklistItem(
    val id: Int,
    val titleRes: Int,
    val backgroundRes: Int,
    val fragmentId: Int,
    val analyticsEventName: String
) {
    /** The row's identity for the list's diff (ItemDiffCallback kind 4). */
    val itemId: Int
        get() = id
}
