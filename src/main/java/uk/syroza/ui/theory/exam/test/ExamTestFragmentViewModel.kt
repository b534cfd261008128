/*
 * Runs the exam test on top of BaseTestViewModel. It reads questions from the exam query and saves
 * each submitted choice. It signals the end of the test through a single Unit event, sent when the
 * countdown runs out or when finishTest is called. Review eligibility is loaded once when the view
 * model is created.
 */
package uk.syroza.ui.theory.exam.test

import app.analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import uk.syroza.db.pojo.Choice
import uk.syroza.rateus.RateUsManager
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.theory.common.test.BaseTestViewModel

class ExamTestFragmentViewModel(
    private val repo: QuestionRepo,
    private val rateUsManager: RateUsManager,
    val analyticsFunctions: AnalyticsLogger
): BaseTestViewModel() {

    /**
     * Starts at 100, and startTest lowers it by one each second.
     */
    private val _countdown = MutableStateFlow(100)
    val countdown = _countdown

    private val _events = MutableSharedFlow<Unit>()
    val eventsFlow = _events.asSharedFlow()

    val shouldAskForReview = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            shouldAskForReview.value = rateUsManager.shouldAskForReviews()
        }
    }

    override fun createQuestionSource() = repo.database.questionDao().getExamQuestions()

    override fun finishTest() {
        viewModelScope.launch {
            // A MutableSharedFlow with no replay drops values emitted while nothing collects, so
            // the emit waits for a subscriber.
            _events.subscriptionCount.first { it > 0 }
            _events.emit(Unit)
        }
    }

    fun startTest(){
        viewModelScope.launch {
            // Counts down once per second until the previous value was 1
            do{
                // From 100, previous takes the values 100 down to 1, so the loop runs 100 times
                // with about one second each, leaving countdown at 0.
                val previous = _countdown.getAndUpdate { current -> current - 1 }
                delay(1000)
            }while (previous != 1)
            _events.subscriptionCount.first { it > 0 }
            _events.emit(Unit)
        }
    }

    fun submit(choice: Choice, goToNext: Boolean) {
        viewModelScope.launch {
            // Marks the current question as seen and stores the choice; questionFlow.value must
            // not be null here.
            repo.updateUserQuestionAndExamChoice(questionFlow.value!!.userData.copy(seen = true), choice)
            // On the last index the test finishes instead of advancing.
            if (currentIndex >= questions.size - 1) {
                finishTest()
            } else if (goToNext) {
                logQuestionId()
            }
        }
    }

    fun onReviewShown() {
        viewModelScope.launch {
            rateUsManager.markReviewShown()
        }
    }

    fun onAction(action: Action) {
        when (action) {
            Action.ToNext -> logQuestionId()
            // Going back does nothing on the first question.
            Action.ToPrev -> if (currentIndex > 0) {
                currentIndex = currentIndex.dec()
                showNextQuestion()
            }
            Action.ToPause -> finishTest()
            Action.ToBack -> {}
        }
    }

    fun logQuestionId() {
        // Logs the id of the question being left, before the index is incremented.
        val bundle = bundleOf("id" to questionFlow.value?.question?.questionId)
        analyticsFunctions.logEvent("Question id", bundle)

        currentIndex = currentIndex.inc()
        showNextQuestion()
    }
}
