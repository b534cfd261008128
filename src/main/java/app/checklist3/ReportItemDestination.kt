package app.checklist3

import android.os.Bundle
import androidx.navigation.NavDirections
import uk.syroza.R

/** Opens the accident report form for the report [id] (0 starts a new report). */
data class ReportItemDestination(val id: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.f_ui_main_checklist_report_details

    override val arguments: Bundle
        get() = Bundle().apply { putInt(ChecklistBaseFragment.ARG_ITEM_ID, id) }
}

/** The "new report" button's name for [ReportItemDestination]. */
typealias ChecklistNavDirections = ReportItemDestination
