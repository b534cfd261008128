/*
 * Supplies the icon, content layout and title resource ids that AChecklistItemFragment requires
 * for this checklist item.
 */
package uk.syroza.ui.main.checklist.winter

import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

class ChecklistWinterDrivingFragment : AChecklistItemFragment() {

    override val iconRes = 2131230850

    override val contentLayoutRes = 2131558558

    override val titleRes = 2131952484
}
