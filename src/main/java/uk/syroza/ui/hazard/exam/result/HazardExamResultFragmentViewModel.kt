/*
 * Loads the stored exam score once when created and publishes it through results, then sets
 * reviewShownFlow to whether a review prompt is due.
 */
package uk.syroza.ui.hazard.exam.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.examresult.ExamResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.syroza.rateus.RateUsManager
import uk.syroza.repo.HazardRepo

class HazardExamResultFragmentViewModel(
    val repo: HazardRepo,
    val rateUsManager: RateUsManager,
) : ViewModel() {

    private val mutableResults = MutableLiveData<ExamResult>()
    val results: LiveData<ExamResult> = mutableResults

    var reviewPending = false
    val reviewShownFlow = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            val res = repo.loadExamResults()
            // 60% or more counts as a pass
            mutableResults.value = ExamResult(res.first, res.first >= 60, res.second)
            reviewShownFlow.value = rateUsManager.shouldShowReview()
        }
    }

    /**
     * Tells the manager a review was requested, so its later shouldShowReview answer can take this
     * into account.
     */
    fun onReviewShown() {
        viewModelScope.launch {
            rateUsManager.onReviewRequested()
        }
    }
}
