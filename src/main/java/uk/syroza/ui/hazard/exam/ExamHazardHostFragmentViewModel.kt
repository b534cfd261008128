/*
 * Loads the hazard exam clips from the repository's database once, in a coroutine started when the
 * view model is created, and publishes the clip at currentVideoIndex through currentVideo.
 * nextVideo steps through that list and relies on examVideos, which is set only after the load
 * finishes. Scores are written back one clip at a time in separate coroutines.
 */
package uk.syroza.ui.hazard.exam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.syroza.repo.HazardRepo

class ExamHazardHostFragmentViewModel(
    private val repo: HazardRepo,
) : ViewModel() {

    private val mutableCurrentVideo = MutableLiveData<HazardExamVideo>()
    val currentVideo: LiveData<HazardExamVideo> = mutableCurrentVideo

    var currentVideoIndex = 0
    lateinit var examVideos: List<HazardExamVideo>

    init {
        viewModelScope.launch {
            examVideos = repo.getDatabase().hazardDao().getExamVideos()
            mutableCurrentVideo.value = examVideos[currentVideoIndex]
        }
    }

    /** Whether the results have been shown, so the exam is over. */
    var finished = false

    /** Shows the next clip of the exam. */
    fun nextVideo() {
        // Stops at the last clip: with 5 clips the index ends at 4, and later calls change nothing
        // and post nothing new.
        if (currentVideoIndex < examVideos.size - 1) {
            currentVideoIndex++
            mutableCurrentVideo.value = examVideos[currentVideoIndex]
        }
    }

    fun submitExamVideoScore(videoId: Long, score: Int) {
        viewModelScope.launch {
            // The DAO takes the score before the video id.
            repo.getDatabase().hazardDao().saveExamVideoScore(score, videoId)
        }
    }

}
