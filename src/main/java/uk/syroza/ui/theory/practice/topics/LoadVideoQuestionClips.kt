package uk.syroza.ui.theory.practice.topics

import androidx.lifecycle.LiveDataScope
import app.practice.topics.SmartStudyViewModel
import uk.syroza.db.entities.QuestionVideo

internal suspend fun SmartStudyViewModel.loadVideoQuestionClips(
    flow: LiveDataScope<List<QuestionVideo>>,
) {
    // Clips are loaded once and cached on the view model.
    if (this.topics == null) {
        // The cache is never reset here, so later calls emit the same list without a query.
        this.topics = repository.database.questionDao().getVideoQuestionClips()
    }
    val list = this.topics!!
    flow.emit(list)
}
