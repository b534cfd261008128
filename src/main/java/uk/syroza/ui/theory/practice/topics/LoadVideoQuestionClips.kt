package uk.syroza.ui.theory.practice.topics

import androidx.lifecycle.LiveDataScope

internal suspend fun PracticeTopicsFragmentViewModel.loadVideoQuestionClips(
    flow: LiveDataScope<List<VideoQuestionClip>>,
) {
    // Clips are loaded once and cached on the view model.
    if (this.topics == null) {
        // The cache is never reset here, so later calls emit the same list without a query.
        this.topics = repository.getDb().questionDao().getVideoQuestionClips()
    }
    val list = this.topics!!
    flow.emit(list)
}
