/*
 * Gives the shared AChecklistItemFragment base the break-down page's title, icon and content
 * layout, and adds no behaviour of its own.
 */
package uk.syroza.ui.main.checklist.break_down

import uk.syroza.R
import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

class ChecklistBreakDownFragment : AChecklistItemFragment() {
    override val titleRes: Int = R.string.heading_15
    override val iconRes: Int = R.drawable.ic_break_down
    override val contentLayoutRes: Int = R.layout.checklist_breakdown_fragment
}
