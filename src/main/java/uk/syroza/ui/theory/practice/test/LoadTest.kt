package uk.syroza.ui.theory.practice.test

import uk.syroza.db.entities.TestSession

public suspend fun PracticeTestFragmentViewModel.loadTest(session: TestSession) {
    // Suspends while collecting, and each emitted list replaces the questions.
    repo.getPracticeQuestionsFlow(session)
        .collect { list -> applyLoadedQuestions(list) }
}
