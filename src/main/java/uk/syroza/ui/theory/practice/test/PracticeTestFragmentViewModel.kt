package uk.syroza.ui.theory.practice.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exam.models.TestQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.syroza.db.entities.TestSession
import uk.syroza.rateus.RateUsManager
import uk.syroza.repo.QuestionRepo

internal class PracticeTestFragmentViewModel(
    private val repo: QuestionRepo,
    private val rateUsManager: RateUsManager,
) : ViewModel() {

    internal lateinit var session: TestSession
    internal var questionCount: Int = 0
    internal var currentIndex: Int = 0
    /**
     * Null means nothing has been recorded since the current question was shown. It is compared
     * against the flagged state when saving.
     */
    internal var lastAnswer: Boolean? = false
    internal var questions: List<TestQuestion> = emptyList()

    private val mutableQuestion = MutableLiveData<TestQuestion>()
    /**
     * An equal question value is not delivered to observers again.
     */
    internal val question: LiveData<TestQuestion> =
        Transformations.distinctUntilChanged(mutableQuestion)

    private val mutableIndex = MutableLiveData<Int>()
    internal val index: LiveData<Int> = mutableIndex

    private val mutableLoading = MutableLiveData<Boolean>()
    internal val loading: LiveData<Boolean> = mutableLoading

    private val clickBlockerState = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // Input stays blocked and loading stays shown until the initial questions are loaded.
            clickBlockerState.value = true
            mutableLoading.value = true
            loadInitialQuestions()
        }
    }

    // Finishes the test on the last question, otherwise moves on once the question is answered or forced.
    internal fun moveToNextQuestion(saveChanges: Boolean, force: Boolean) {
        val index = currentIndex
        // With questionCount 10, index 9 is the last question.
        val isLast = index >= questionCount - 1
        // Without force, an unanswered question keeps the user where they are.
        if (force || questions[index].userChoice != null) {
            if (isLast) {
                viewModelScope.launch {
                    finishSession()
                }
            } else {
                if (saveChanges) {
                    updateUserQuestionIfChanged()
                }
                // Advances only after saving, because the save reads the question still held in
                // the LiveData.
                currentIndex++
                showCurrentQuestion()
            }
        }
    }

    internal fun showCurrentQuestion() {
        mutableIndex.value = currentIndex
        mutableQuestion.value = questions[currentIndex]
        lastAnswer = null
    }

    internal fun updateUserQuestionIfChanged() {
        val userData = question.getValue()!!.userData
        // A persisted row is rewritten only when lastAnswer is set and differs from flagged. An
        // unpersisted row is always written.
        if (userData.isPersisted) {
            val lastAnswer = lastAnswer
            if (lastAnswer == null || lastAnswer == userData.flagged) {
                return
            }
        }
        viewModelScope.launch {
            updateUserQuestion(userData)
        }
    }
}
