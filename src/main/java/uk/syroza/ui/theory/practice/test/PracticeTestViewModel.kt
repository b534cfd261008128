package uk.syroza.ui.theory.practice.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.exam.models.TestQuestion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uk.syroza.db.entities.TestSession
import uk.syroza.rateus.RateUsManager
import uk.syroza.repo.QuestionRepo

class PracticeTestViewModel(
    val repo: QuestionRepo,
    val rateUsManager: RateUsManager,
) : ViewModel() {

    lateinit var session: TestSession
    var questionCount: Int = 0
    var currentIndex: Int = 0
    /**
     * Null means nothing has been recorded since the current question was shown. It is compared
     * against the flagged state when saving.
     */
    var lastAnswer: Boolean? = false
    var questions: List<TestQuestion> = emptyList()

    private val mutableQuestion = MutableLiveData<TestQuestion>()
    /**
     * An equal question value is not delivered to observers again.
     */
    val question: LiveData<TestQuestion> =
        mutableQuestion.distinctUntilChanged()

    private val mutableIndex = MutableLiveData<Int>()
    val index: LiveData<Int> = mutableIndex

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val clickBlockerState = MutableStateFlow(false)

    /**
     * The session as stored when the test was finished.
     */
    val finishResult = MutableLiveData<TestSession>()

    init {
        viewModelScope.launch {
            // Input stays blocked and loading stays shown until the initial questions are loaded.
            clickBlockerState.value = true
            mutableLoading.value = true
        }
    }

    /**
     * Starts at the session's saved position; every list the database emits replaces the questions.
     */
    fun loadTest(session: TestSession) {
        this.session = session
        currentIndex = session.position
        viewModelScope.launch {
            loadTestQuestions(session)
        }
    }

    internal suspend fun publishCurrentQuestion() {
        mutableLoading.value = false
        unlockClickBlocker()
        showCurrentQuestion()
    }

    fun setFlagged(flagged: Boolean) {
        lastAnswer = flagged
    }

    fun goBack() {
        if (currentIndex > 0) {
            updateUserQuestionIfChanged()
            currentIndex--
            showCurrentQuestion()
        }
    }

    fun finish() {
        viewModelScope.launch {
            finishTest()
        }
    }

    fun saveSession(isItForce: Boolean): LiveData<Boolean> = liveData {
        saveSession(this, isItForce)
    }

    internal suspend fun saveCurrentQuestion() {
        question.value?.let { updateUserQuestionIfChanged(it.userData) }
    }

    // Finishes the test on the last question, otherwise moves on once the question is answered or forced.
    fun advance(saveChanges: Boolean, force: Boolean) {
        val index = currentIndex
        // With questionCount 10, index 9 is the last question.
        val isLast = index >= questionCount - 1
        // Without force, an unanswered question keeps the user where they are.
        if (force || questions[index].userChoice != null) {
            if (isLast) {
                viewModelScope.launch {
                    finishTest()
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

    fun showCurrentQuestion() {
        mutableIndex.value = currentIndex
        mutableQuestion.value = questions[currentIndex]
        lastAnswer = null
    }

    fun updateUserQuestionIfChanged() {
        val userData = question.getValue()!!.userData
        // A persisted row is rewritten only when lastAnswer is set and differs from flagged. An
        // unpersisted row is always written.
        if (userData.seen) {
            val lastAnswer = lastAnswer
            if (lastAnswer == null || lastAnswer == userData.flagged) {
                return
            }
        }
        viewModelScope.launch {
            updateUserQuestionIfChanged(userData)
        }
    }
}
