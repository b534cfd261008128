/*
 * Keeps the latest accident reports for the list screen. Collection of the repository's stream
 * starts in init and runs in viewModelScope until the view model is cleared. Each emission
 * replaces the LiveData value.
 */
package uk.syroza.ui.main.checklist.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.syroza.repo.ReportRepo

class ChecklistAccidentReportFragmentViewModel(
    private val repo: ReportRepo
) : ViewModel() {

    private val _reports = MutableLiveData<List<AccidentReportEntity>>()
    val reports: LiveData<List<AccidentReportEntity>> = _reports

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, where setting value directly is allowed.
            repo.observe().collect { _reports.value = it }
        }
    }

    /** The reports list (EventAdapter kind 12 sets it). */
    val state: MutableLiveData<List<AccidentReportEntity>>
        get() = _reports
}
