package checklist

import uk.syroza.ui.main.checklist.common.ChecklistContentItem

/** The content page's illustration row. */
data class ChecklistIconRow(val iconRes: Int)

/** The content page's title row. */
data class ChecklistTitleRow(val titleRes: Int)

/** One item of the content page's unit. */
data class ChecklistItemRow(val item: ChecklistContentItem)
