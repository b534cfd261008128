package accidentreport.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.AccidentReport
import uk.syroza.repo.ReportRepo
import uk.syroza.ui.main.checklist.report.create.loadReport

/** The accident report form's view model: loads and saves reports through [reportRepo]. */
class AccidentReportViewModel : ViewModel() {

    /** Set by the DI graph (SwitchingProvider case 0). */
    lateinit var reportRepo: ReportRepo

    val repo: ReportRepo
        get() = reportRepo

    /** The stored report with [id] (null for a new or unknown one), once loaded. */
    fun getReport(id: Int): LiveData<AccidentReport?> {
        val result = MutableLiveData<AccidentReport?>()
        viewModelScope.launch { loadReport(this@AccidentReportViewModel, id, result) }
        return result
    }
}
