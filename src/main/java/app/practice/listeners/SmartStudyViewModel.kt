package app.practice.listeners

import androidx.lifecycle.ViewModel
import state.AnswerState
import uk.syroza.repo.QuestionRepo
import app.analytics.AnalyticsLogger

class SmartStudyViewModel(
    private val repo: QuestionRepo,
    val analyticsFunctions: AnalyticsLogger,
) : ViewModel() {

    /**
     * Starts null and stays null until set from outside; readers must check.
     */
    var selectedTopicState: AnswerState? = null
}
