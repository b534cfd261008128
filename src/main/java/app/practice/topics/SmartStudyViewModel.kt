/*
 * View model for the practice topics screen. It exposes a live question count and LiveData loaders
 * for clips, the active session, the category summary and topics. The count comes from a Room flow
 * built in init. That flow reruns CategoryQuery when the question or user_question tables change
 * and is held as a StateFlow started eagerly at 0. Each getter returns a new LiveData and fills it
 * from a coroutine in viewModelScope, so pending loads end when the view model is cleared.
 */
package app.practice.topics

import app.analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.exam.models.QuestionsSummaryByCategory
import app.topics.model.TopicItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uk.syroza.db.entities.QuestionVideo
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.TopicEnum
import app.db.dao.CategoryQuery
import app.db.dao.QuestionDao
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel
import uk.syroza.ui.theory.practice.topics.loadActiveSession
import uk.syroza.ui.theory.practice.topics.loadCategorySummary
import uk.syroza.ui.theory.practice.topics.loadTopics
import uk.syroza.ui.theory.practice.topics.loadVideoQuestionClips

class SmartStudyViewModel(
    repo: QuestionRepo,
    vehicleType: Preference<VehicleType>,
    analyticsFunctions: AnalyticsLogger
) : AVideoDownloadManagerViewModel() {
    val analytics: AnalyticsLogger

    /**
     * The getter never returns null: until topics is assigned, callers get an empty list.
     */
    override val clips: List<QuestionVideo>
        get() {
            val list = this.topics
            if (list != null) {
                return list
            }
            return emptyList()
        }

    val questionCounts: StateFlow<Int>

    val repository: QuestionRepo

    var topics: List<QuestionVideo>? = null

    /**
     * Only getActiveSessionOrNull stores its job here. Each call overwrites the reference without
     * cancelling the earlier job.
     */
    var loadJob: Job? = null

    init {
        this.repository = repo
        this.analytics = analyticsFunctions
        // The vehicle type is read once at construction, so the count keeps using this type even
        // if the preference changes later.
        val type = vehicleType.get()
        val questionDao = repo.database.questionDao() as QuestionDao
        // Re-run the query whenever either question table changes
        val tables = arrayOf("question", "user_question")
        val query = CategoryQuery(questionDao, type, 5)
        // A null query result becomes 0. Because the StateFlow also starts at 0, collectors see 0
        // before the first query completes.
        this.questionCounts = createFlow(questionDao.database, false, tables) { connection -> query.invoke(connection) as Int? ?: 0 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    }

    fun getVideoQuestionClips(): LiveData<List<QuestionVideo>> = liveData {
        loadVideoQuestionClips(this)
    }

    fun getActiveSessionOrNull(vehicleType: VehicleType, topic: TopicEnum): LiveData<TestSession?> {
        val activeSession = MutableLiveData<TestSession?>()
        // The LiveData is returned before the launched load runs, so observers get nothing until
        // loadActiveSession fills activeSession.
        loadJob = viewModelScope.launch { loadActiveSession(activeSession, vehicleType, topic) }
        return activeSession
    }

    fun getCategorySummary(vehicleType: VehicleType): LiveData<QuestionsSummaryByCategory> {
        val summary = MutableLiveData<QuestionsSummaryByCategory>()
        viewModelScope.launch { loadCategorySummary(vehicleType, summary) }
        return summary
    }

    fun getTopics(vehicleType: VehicleType): LiveData<MutableList<TopicItem>> {
        val topicItems = MutableLiveData<MutableList<TopicItem>>()
        viewModelScope.launch { loadTopics(vehicleType, topicItems) }
        return topicItems
    }
}
