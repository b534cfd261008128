package uk.syroza.ui.theory.practice.test

public suspend fun PracticeTestViewModel.finishTest() {
    // ensure a pending flag change of the shown question is persisted
    lastAnswer?.let { flagged ->
        val question = question.value!!
        repo.saveUserQuestion(
            question.userData.copy(flagged = flagged)
        )
    }

    // Runs only after the flag save finishes, so the two never overlap.
    finishResult.value = repo.finalizeSession(session)
}
