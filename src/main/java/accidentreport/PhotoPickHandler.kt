package accidentreport

import android.net.Uri
import uk.syroza.ui.main.checklist.report.create.AccidentReportFormFragment

/** The photo grid's callbacks into the report form. */
class PhotoPickHandler(val fragment: AccidentReportFormFragment) {
    /** Drops a photo from the report (its file stays until the report is saved without it). */
    fun removePhoto(uri: Uri) = fragment.picker.removePhoto(uri)
}
