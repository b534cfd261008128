package uk.syroza.ui.theory.practice.flagged

import androidx.lifecycle.LiveDataScope
import flagged.FlaggedQuestionsListFragmentViewModel
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.db.pojo.TopicEnum

// Stores a new session over all flagged questions and emits it with the id it was stored under.
suspend fun LiveDataScope<TestSession>.createSession(viewModel: FlaggedQuestionsListFragmentViewModel) {
    val newSession = TestSession(TopicEnum.ALL_FLAGGED, viewModel.vehicleType.get(), true, SessionQuestionType.FLAGGED)

    val sessionId = viewModel.questionRepo.insertSession(newSession)
    // The emitted copy carries the id returned by the insert; newSession itself stays unchanged,
    // so observers never receive it.
    val sessionWithId = newSession.copy(id = sessionId)
    emit(sessionWithId)
}
