package ui.theory.test

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import uk.syroza.repo.QuestionRepo

/**
 * Exposes the injected QuestionRepo and keeps no state of its own.
 */
class QuestionViewModel @Inject constructor(
    val repository: QuestionRepo
) : ViewModel() {
}
