package app.practice.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.QuestionRepo
import app.analytics.AnalyticsLogger

class SmartStudySessionViewModel(
    private val repo: QuestionRepo,
    val analyticsFunctions: AnalyticsLogger,
) : ViewModel() {

    /**
     * Starts null and stays null until set from outside; readers must check.
     */
    var selectedTopicState: Preference<VehicleType>? = null

    /**
     * The number of questions smart study would practise for the selected vehicle type.
     */
    fun getSmartStudyQuestionsCount(): LiveData<Int> = liveData {
        emit(repo.getVehicleTypeSummary(selectedTopicState!!.get()))
    }
}
