package ui.theory.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.exam.models.Question
import javax.inject.Inject
import uk.syroza.repo.QuestionRepo

/**
 * Exposes the injected QuestionRepo and keeps no state of its own.
 */
class QuestionViewModel @Inject constructor(
    val repository: QuestionRepo
) : ViewModel() {

    /**
     * Emits the question with this database id, or null when there is none.
     */
    fun getQuestion(id: Long): LiveData<Question?> = liveData {
        emit(repository.getQuestion(id))
    }
}
