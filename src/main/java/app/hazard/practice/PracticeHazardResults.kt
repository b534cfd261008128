package app.hazard.practice

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.syroza.db.entities.HazardVideo

/** Saves the score (0-5) of a practised clip. */
fun PracticeHazardViewModel.submitResult(hazardVideo: HazardVideo, score: Int) {
    viewModelScope.launch { repo.submitScore(hazardVideo.id, score) }
}
