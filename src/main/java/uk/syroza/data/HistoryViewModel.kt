/*
 * Loads four kinds of history entries (theory and hazard, each as practice or exam) from
 * HistoryRepo for a time window and publishes each kind into its own LiveData. Every query goes
 * through query, which runs the repo call in viewModelScope and keeps one Job per target LiveData.
 * The load functions only split a LongRange into its from and to bounds and pass them to the same
 * queries.
 */
package uk.syroza.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import uk.syroza.repo.HistoryRepo

class HistoryViewModel(private val historyRepo: HistoryRepo) : ViewModel() {

    /**
     * Keyed by the target LiveData, and entries are overwritten, never removed, so it holds at
     * most four jobs.
     */
    private val queryJobs = HashMap<MutableLiveData<List<HistoryEntries>>, Job>()

    private fun query(block: suspend (HistoryRepo, Long, Long) -> List<HistoryEntries>, result: MutableLiveData<List<HistoryEntries>>, from: Long, to: Long) {
        queryJobs[result]?.cancel()
        queryJobs[result] = viewModelScope.launch {
            // A new call for the same list cancels the one still running, so only the latest
            // query sets the value.
            val r = block.invoke(historyRepo, from, to)
            ensureActive()
            // Assigning value directly works because viewModelScope runs on the main dispatcher.
            result.value = r
        }
    }

    private val theoryPracticeMutable = MutableLiveData<List<HistoryEntries>>()
    val theoryPracticeHistory: LiveData<List<HistoryEntries>> = theoryPracticeMutable
    fun queryTheoryPracticeHistory(from: Long, to: Long) {
        query(HistoryRepo::getTheoryPracticeHistoryEntries, theoryPracticeMutable, from, to)
    }

    private val theoryExamMutable = MutableLiveData<List<HistoryEntries>>()
    val theoryExamHistory: LiveData<List<HistoryEntries>> = theoryExamMutable
    fun queryTheoryExamHistory(from: Long, to: Long) {
        query(HistoryRepo::getTheoryExamHistoryEntries, theoryExamMutable, from, to)
    }

    private val hazardPracticeMutable = MutableLiveData<List<HistoryEntries>>()
    val hazardPracticeHistory: LiveData<List<HistoryEntries>> = hazardPracticeMutable
    fun queryHazardPracticeHistory(from: Long, to: Long) {
        query(HistoryRepo::getHazardPracticeHistoryEntries, hazardPracticeMutable, from, to)
    }

    private val hazardExamMutable = MutableLiveData<List<HistoryEntries>>()
    val hazardExamHistory: LiveData<List<HistoryEntries>> = hazardExamMutable
    fun queryHazardExamHistory(from: Long, to: Long) {
        query(HistoryRepo::getHazardExamHistoryEntries, hazardExamMutable, from, to)
    }

    /** The statistics cards' loads: the history of the month [range] (from..to, in ms). */
    fun loadTheoryPracticeHistory(range: LongRange) = queryTheoryPracticeHistory(range.first, range.last)

    /**
     * Example: a range of 1000..2000 passes from 1000 and to 2000, so the end bound is inclusive.
     */
    fun loadTheoryExamHistory(range: LongRange) = queryTheoryExamHistory(range.first, range.last)

    fun loadHazardPracticeHistory(range: LongRange) = queryHazardPracticeHistory(range.first, range.last)

    fun loadHazardExamHistory(range: LongRange) = queryHazardExamHistory(range.first, range.last)
}
