/*
 * Exposes the saved score of the introduction hazard as LiveData and writes back a higher score.
 * The init block collects the DAO flow for the INTRODUCTION category in viewModelScope. Each
 * emission sets progress and caches the whole record in progressState. updateProgress reads that
 * cache, so a call made before the first emission saves nothing.
 */
package uk.syroza.ui.hazard.practice.introduction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import data.model.PracticeHazardResult
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.exam.models.HazardScore
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.repo.HazardRepo

@HiltViewModel
internal class HazardIntroductionFragmentViewModel @Inject constructor(
    val repo: HazardRepo,
) : ViewModel() {

    private val mutableProgress = MutableLiveData<Int>()

    val progress: LiveData<Int> get() = mutableProgress

    var progressState: HazardScore? = null

    init {
        viewModelScope.launch {
            repo.database.hazardDao()
                .observeHazards(HazardMainCategory.INTRODUCTION)
                .collectLatest {
                    mutableProgress.value = it.score
                    progressState = it
                }
        }
    }

    // Only stores the new score when it is higher than the saved one.
    fun updateProgress(progress: Int) {
        viewModelScope.launch {
            progressState?.let {
                // With a saved score of 60, updateProgress(100) saves 100. A repeat call with 100
                // then does nothing, since 100 is not greater than 100.
                if (progress > it.score) {
                    repo.database.hazardDao().saveResultInTransaction(
                        PracticeHazardResult(
                            it.id,
                            score = progress,
                        ),
                    )
                }
            }
        }
    }
}
