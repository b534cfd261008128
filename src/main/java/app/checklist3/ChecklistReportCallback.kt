package app.checklist3

import navigation.NavigationHelper
import uk.syroza.ui.main.checklist.report.ChecklistAccidentReportFragment

class ChecklistReportCallback(
    val fragment: ChecklistAccidentReportFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * For kind 0 the value must be a List or null; for other kinds it must be an Int. Any other
     * type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // Kind 0 receives the report items; any other kind receives the position of a tapped item.
        when (kind) {
            0 -> {
                // A null list throws NullPointerException at the !!.
                val items = value as List<Nothing>?
                fragment.adapter.submitList(items!!)
            }
            else ->
                NavigationHelper.navigate(
                    fragment,
                    ReportItemDestination(value as Int),
                )
        }
    }
}
