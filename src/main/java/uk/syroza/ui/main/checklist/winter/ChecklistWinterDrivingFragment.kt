package uk.syroza.ui.main.checklist.winter

import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

/**
 * Supplies the icon, content layout and title resources to AChecklistItemFragment.
 */
class ChecklistWinterDrivingFragment : AChecklistItemFragment() {

    override fun getIconRes() = 2131230850

    override fun getContentLayoutRes() = 2131558558

    override fun getTitleRes() = 2131952484
}
