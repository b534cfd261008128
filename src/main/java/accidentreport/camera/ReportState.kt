package accidentreport.camera

import android.os.Bundle
import androidx.navigation.NavArgs
import app.checklist3.ChecklistBaseFragment
import data.model.AccidentReport

/** The accident report form's argument: the report to edit, or EMPTY_ITEM_ID for a new one. */
data class ReportState(val id: Int = AccidentReport.EMPTY_ITEM_ID) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putInt(ChecklistBaseFragment.ARG_ITEM_ID, id) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportState {
            bundle.classLoader = ReportState::class.java.classLoader
            return ReportState(bundle.getInt(ChecklistBaseFragment.ARG_ITEM_ID, AccidentReport.EMPTY_ITEM_ID))
        }
    }
}
