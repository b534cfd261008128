package app.checklist3

import checklistui.HiltChecklistFragment

/**
 * A checklist page with injected view models (the accident report list), on the checklist item
 * layout.
 */
abstract class ChecklistBaseFragment : HiltChecklistFragment() {
    companion object {
        /** The report details' argument: the report's id, or EMPTY_ITEM_ID for a new report. */
        const val ARG_ITEM_ID = "item_id"
    }
}
