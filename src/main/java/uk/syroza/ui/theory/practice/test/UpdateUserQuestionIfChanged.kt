/*
 * Saves the question as seen, taking the flag from lastAnswer when it is set, otherwise keeping
 * the question's current flag.
 */
package uk.syroza.ui.theory.practice.test

import data.model.UserQuestion

public suspend fun PracticeTestViewModel.updateUserQuestionIfChanged(
    userData: UserQuestion,
) {
    repo.saveUserQuestion(
        userData.copy(
            seen = true,
            flagged = lastAnswer ?: userData.flagged,
        )
    )
}
