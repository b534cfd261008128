/*
 * Motorway breakdown checklist entry that only supplies its layout, title and icon resources to
 * AChecklistItemFragment and adds no behaviour.
 */
package uk.syroza.ui.main.checklist.motorway

import uk.syroza.R
import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

class ChecklistMotorwayBreakDownFragment : AChecklistItemFragment() {

    override val layoutRes = R.layout.checklist_motorway_breakdown
    override val titleRes = R.string.checklist_breakdown
    override val iconRes = R.drawable.ic_breakdown_24
}
