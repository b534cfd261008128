package uk.syroza.ui.theory.practice.test

import data.model.UserQuestion

public suspend fun PracticeTestFragmentViewModel.updateUserQuestionIfChanged(
    userData: UserQuestion,
) {
    // Saves every time, and a null lastAnswer keeps the stored flag.
    repo.saveUserQuestion(
        userData.copy(
            isSelected = true,
            flagged = lastAnswer ?: userData.flagged,
        )
    )
}
