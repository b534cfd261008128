package app.practice.topics

import app.analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.db.dao.CategoryQuery
import app.db.dao.QuestionDao
import dbflow.QueryFlows
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import preferences.AnswerState
import tasks.TaskHandle
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel
import uk.syroza.ui.common.video.download.BaseManagedVideoClip

class SmartStudyViewModel(
    repo: QuestionRepo,
    vehicleType: AnswerState<VehicleType>,
    analyticsFunctions: AnalyticsLogger
) : AVideoDownloadManagerViewModel() {
    val analytics: AnalyticsLogger

    /**
     * This returns an empty list while topics is null, so callers never receive null.
     */
    override val clips: List<BaseManagedVideoClip>
        get() {
            val list = this.topics
            if (list != null) {
                return list
            }
            return emptyList()
        }

    val questionCounts: StateFlow<Int>

    val repository: QuestionRepo

    var topics: List<BaseManagedVideoClip>? = null

    var pendingTask: TaskHandle? = null

    init {
        this.repository = repo
        this.analytics = analyticsFunctions
        // The vehicle type is read once, at construction. Later changes do not alter this query.
        val type = vehicleType.get()
        val questionDao = repo.database.questionDao() as QuestionDao
        // Re-run the query whenever either question table changes
        val tables = arrayOf("question", "user_question")
        val query = CategoryQuery(questionDao, type, 5)
        // Eagerly starts collecting in viewModelScope at once. The value stays 0 until the first
        // query result arrives, so the start looks the same as a zero count.
        this.questionCounts = QueryFlows.observe(questionDao.database, tables, query)
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    }
}
