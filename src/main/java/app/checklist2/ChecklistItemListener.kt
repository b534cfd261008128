package app.checklist2

import app.checklist.ChecklistItem
import app.checklist.holder.ChecklistViewHolder

/** Receives taps on the checklist rows, with the lock state the row was bound with. */
interface ChecklistItemListener {
    fun onChecklistItemClick(holder: ChecklistViewHolder, locked: Boolean, item: ChecklistItem)
}
