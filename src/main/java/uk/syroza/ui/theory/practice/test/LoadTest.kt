package uk.syroza.ui.theory.practice.test

import uk.syroza.db.entities.TestSession

public suspend fun PracticeTestViewModel.loadTestQuestions(session: TestSession) {
    // Suspends while collecting; PracticeTestLoadCollector stores the count and hands each non-empty
    // list to applyLoadedQuestions.
    repo.getPracticeQuestionsFlow(session)
        .collect(PracticeTestLoadCollector(this))
}
