package flagged

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.exam.models.FlaggedQuestion
import com.fredporciuncula.flow.preferences.Preference
import kotlinx.coroutines.flow.Flow
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.QuestionRepo
import uk.syroza.ui.theory.practice.flagged.createSession

/**
 * Flagged questions of the selected vehicle type, and the session that practises all of them.
 */
class FlaggedQuestionsListFragmentViewModel(
    val questionRepo: QuestionRepo,
    val vehicleType: Preference<VehicleType>
) : ViewModel() {

    /**
     * Follows the database, so an unflagged question leaves the list.
     */
    val flaggedQuestions: Flow<List<FlaggedQuestion>> = questionRepo.getFlaggedQuestions(vehicleType.get())

    fun createSession(): LiveData<TestSession> = liveData {
        createSession(this@FlaggedQuestionsListFragmentViewModel)
    }
}
