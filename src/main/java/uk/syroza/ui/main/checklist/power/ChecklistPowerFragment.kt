/*
 * Power economy checklist entry that only supplies its layout, title and icon resources to
 * AChecklistItemFragment and adds no behaviour.
 */
package uk.syroza.ui.main.checklist.power

import uk.syroza.R
import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

class ChecklistPowerFragment : AChecklistItemFragment() {

    override val layoutRes = R.layout.checklist_power
    override val titleRes = R.string.checklist_power_power_economy
    override val iconRes = R.drawable.ic_power_economy_24
}
