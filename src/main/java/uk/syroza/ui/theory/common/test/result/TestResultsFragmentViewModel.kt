/*
 * Backs a test-results screen. loadSession picks a flow of either one session's results or the
 * exam results from the question DAO. Each emission refreshes the summary LiveData, and the flow
 * is combined with filterType to publish the visible list in results. The rate-us prompt state is
 * read once at creation; handleFeedback and onReviewShown hide the prompt and report to
 * RateUsManager. isSmartStudyUnlocked needs the lateinit preferences and notificationManager
 * assigned, and it reads session, so loadSession should run before it.
 */
package uk.syroza.ui.theory.common.test.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.notification.NotificationFactory
import feedback.Feedback
import com.fredporciuncula.flow.preferences.Preference
import app.exam.models.ResultQuestion
import app.rateus.choice.ProtocolTopicUtils
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType
import uk.syroza.rateus.RateUsManager
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.theory.common.test.result.model.ResultQuestionFilterType

class TestResultsFragmentViewModel(
    private val repo: QuestionRepo,
    private val rateUsManager: RateUsManager
) : ViewModel() {

    /**
     * Every lateinit here must be set before isSmartStudyUnlocked is observed, because reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var selectedVehicleType: Preference<VehicleType>

    lateinit var smartStudyInitial: Preference<Boolean>

    lateinit var isSmartStudyActive: Preference<Boolean>

    lateinit var notificationManager: NotificationFactory

    var session: TestSession? = null

    val rateUsVisible = MutableStateFlow(false)

    val results = MutableLiveData<List<ResultQuestion>>()

    val testSummaryLiveData = MutableLiveData<TestSummary>()

    /**
     * Emits only when the TestSummary differs by data-class equality across all five fields, so a
     * database emission with unchanged counts does not notify observers again.
     */
    val summary = testSummaryLiveData.distinctUntilChanged()

    /**
     * Setting this re-runs the combine in loadSession, which re-filters the last loaded questions
     * without querying again.
     */
    val filterType = MutableStateFlow(ResultQuestionFilterType.ALL)

    val progress = MutableStateFlow(0)

    private val actionOnReview: suspend () -> Unit = {}

    val reviewVisible = MutableLiveData(false)

    /**
     * Lives in the view model, so the fragment can act on navigation once even after a
     * configuration change recreates it.
     */
    private var navigationHandled = false

    /** The exam's score is recorded once, though its results are read again on each change. */
    private var examScoreSaved = false

    fun isNavigationHandled() = navigationHandled

    fun markNavigationHandled() {
        navigationHandled = true
    }

    init {
        viewModelScope.launch {
            // Read once at creation; the review prompt starts with the same visibility as the
            // rate-us prompt.
            rateUsVisible.value = rateUsManager.shouldShowRateUs()
            reviewVisible.value = rateUsVisible.value
        }
    }

    fun isSmartStudy() = session?.topic == TopicEnum.SMART_STUDY

    /**
     * Feedback closes the review prompt; the review counts as done. The results close right after
     * it, so the write is not cancelled with this view model.
     */
    fun handleFeedback(feedback: Feedback) {
        reviewVisible.value = false
        viewModelScope.launch(NonCancellable) { rateUsManager.onReviewed() }
    }

    fun onReviewShown() {
        reviewVisible.value = false
        // Runs in viewModelScope, unlike handleFeedback, so this write is cancelled if the view
        // model is cleared first.
        viewModelScope.launch { rateUsManager.onReviewRequested() }
    }

    /**
     * The block runs when the LiveData gains an observer and emits only when it activates smart
     * study; otherwise observers receive no value at all.
     */
    fun isSmartStudyUnlocked(): LiveData<Boolean> = liveData {
        val vt = selectedVehicleType.get()
        val sum = repo.getVehicleTypeSummary(vt)
        val alreadySubed = smartStudyInitial.get()
        if (sum < 1) {
            // 2 is the id of the smart study notification
            notificationManager.notificationManager.cancel(2)
            isSmartStudyActive.set(false)
        }

        // The threshold depends on the initial flag: with sum 5, alreadySubed true fails (needs
        // 10) and false passes (needs 1). A null session or a smart-study session never unlocks.
        if (((sum >= 10 && alreadySubed) || (sum >= 1 && !alreadySubed)) && !isSmartStudy() && session != null) {
            // Activation happens at most once; clearing smartStudyInitial drops the threshold for
            // later checks to one.
            if (!isSmartStudyActive.get()) {
                isSmartStudyActive.set(true)
                smartStudyInitial.set(false)
                emit(true)
            }
        }
    }

    fun loadSession(session: TestSession?) {
        // Kept for the smart-study checks, which read it.
        this.session = session
        viewModelScope.launch {
            // Read once here, not observed, so it does not refresh while the screen is open.
            progress.value = repo.database.questionDao().getProgress()

            // A non-null session gives that session's results titled by its topic; a null session
            // falls back to the exam results.
            val resQuestions = session?.let { s ->
                repo.database.questionDao().getSessionResults(s.id).onEach { questions ->
                    val correct = questions.count { it.passed }
                    testSummaryLiveData.value = TestSummary(
                        totalQuestions = questions.size,
                        correctAnswers = correct,
                        name = ProtocolTopicUtils.getTopicResources(s.topic).titleRes,
                        incorrectAnswers = questions.count { it.choice != null && !it.passed },
                        missedAnswers = questions.count { it.choice == null }
                    )
                }
            } ?: repo.database.questionDao().getExamResults().onEach { questions ->
                val correct = questions.count { it.passed }
                // 2131951872 is the string resource used as the summary name of an exam
                testSummaryLiveData.value = TestSummary(
                    totalQuestions = questions.size,
                    correctAnswers = correct,
                    name = 2131951872,
                    incorrectAnswers = questions.count { it.choice != null && !it.passed },
                    missedAnswers = questions.count { it.choice == null }
                )
                // Integer percentage, truncated: 17 of 20 gives 85 and 2 of 3 gives 66.
                if (!examScoreSaved) repo.saveExamScore(correct * 100 / questions.size)
                examScoreSaved = true
            }

            // Only answered questions are shown; the filter ordinals are
            // 1 = flagged, 2 = passed, 3 = failed, anything else = all.
            combine(resQuestions, filterType) { questions, type ->
                val answered = questions.filter { it.choice != null }
                when (type.ordinal) {
                    1 -> answered.filter { it.flagged }
                    2 -> answered.filter { it.passed }
                    3 -> answered.filter { !it.passed }
                    else -> answered
                }
            }.collect { results.value = it }
        }
    }

    fun toggleFlagged(question: ResultQuestion): LiveData<Boolean> = liveData {
        // Emits true while the write runs and false after it; the stored flag becomes the negation
        // of the flag on the given question.
        emit(true)
        repo.setSessionFlag(question.id, !question.flagged)
        emit(false)
    }

    data class TestSummary(
        val totalQuestions: Int,
        val correctAnswers: Int,
        @StringRes val name: Int,
        val incorrectAnswers: Int = 0,
        val missedAnswers: Int = 0
    ) : Parcelable {

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Written in the order TestSummaryCreator reads.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Adding or reordering a field means changing both this method and TestSummaryCreator,
            // or the fields come back mismatched.
            dest.writeInt(totalQuestions)
            dest.writeInt(correctAnswers)
            dest.writeInt(name)
            dest.writeInt(incorrectAnswers)
            dest.writeInt(missedAnswers)
        }

        companion object {
            /**
             * Exposes CREATOR as a static field, which is how Android finds the creator of a
             * Parcelable.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TestSummary> = TestSummaryCreator()
        }
    }
}
