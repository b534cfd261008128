/*
 * Counts questions for a chosen session type, seeds questions and creates test sessions through
 * QuestionRepo, each as a coroutine in viewModelScope. Callers must assign selectedVehicleType and
 * topic first, because every method reads them and a lateinit property throws if read unset.
 * Counts reach observers through questionsCount, while newSession hands back its own LiveData for
 * each call.
 */
package uk.syroza.ui.theory.practice.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.QuestionsCount
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.QuestionRepo

class TestOptionsFragmentViewModel(
    internal val repo: QuestionRepo,
) : ViewModel() {

    /**
     * Writable backing for questionsCount, so only this class can post a count.
     */
    private val mutableQuestionsCount = MutableLiveData<QuestionsCount>()
    val questionsCount: LiveData<QuestionsCount> = mutableQuestionsCount

    internal lateinit var selectedVehicleType: Preference<VehicleType>
    /**
     * Must be set before loadQuestionsCount or initializeQuestions run.
     */
    internal lateinit var topic: TopicEnum

    /**
     * Kept so the next loadQuestionsCount can cancel a load still running.
     */
    private var questionsJob: Job? = null
    private var initializeQuestionsJob: Job? = null

    fun loadQuestionsCount(type: SessionQuestionType) {
        // Only the latest request may publish its count.
        questionsJob?.cancel()
        questionsJob = viewModelScope.launch {
            // The when is exhaustive over SessionQuestionType, so a new enum value needs its own
            // branch here.
            val count = when (type) {
                // The preference is read when the coroutine runs, so the count uses the vehicle
                // type current at that moment.
                SessionQuestionType.ALL -> repo.getVehicleTypeDirectSessionQuestionsCount(selectedVehicleType.get() as VehicleType,
                    topic)
                SessionQuestionType.UNSEEN -> repo.getVehicleTypeQuickAccessSessionQuestionCount(selectedVehicleType.get() as VehicleType,
                    topic)
                SessionQuestionType.WRONG -> repo.getVehicleTypeHazardPerceptionSessionQuestionsCount(selectedVehicleType.get() as VehicleType,
                    topic)
                // Flagged and smart study counts depend on the vehicle type only, not on topic.
                SessionQuestionType.FLAGGED -> repo.getVehicleTypeMockSessionQuestionsCount(selectedVehicleType.get() as VehicleType)
                SessionQuestionType.SMART_STUDY -> repo.getVehicleTypeSummary(selectedVehicleType.get() as VehicleType)
            }
            // Pairs the count with its type, so an observer can tell which request it answers.
            mutableQuestionsCount.value = QuestionsCount(type, count)
        }
    }

    /**
     * Each call launches a new insert, and an earlier one is not cancelled.
     */
    fun initializeQuestions() {
        initializeQuestionsJob = viewModelScope.launch {
            repo.initializeInsert(selectedVehicleType.get() as VehicleType, topic)
        }
    }

    fun newSession(
        sessionTopic: TopicEnum,
        showCorrectAnswer: Boolean,
        type: SessionQuestionType,
        questionCount: Int?,
        isResumable: Boolean,
    ): LiveData<TestSession> {
        // A fresh LiveData per call, so each caller observes only its own session.
        val result = MutableLiveData<TestSession>()
        viewModelScope.launch {
            val session =
                TestSession(sessionTopic, selectedVehicleType.get() as VehicleType, showCorrectAnswer, type, questionCount, isResumable = isResumable)
            // Publish the stored session together with its generated id.
            result.value = session.copy(id = repo.insertSession(session))
        }
        // Returned at once, so it stays empty until the insert completes.
        return result
    }
}
