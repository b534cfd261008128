/*
 * Stores the chosen answer for the session with the question marked seen, keeping its existing
 * flag when flag is null, then moves on if asked.
 */
package uk.syroza.ui.theory.practice.test

import data.model.UserQuestion
import uk.syroza.db.pojo.Choice

public suspend fun PracticeTestViewModel.submitAnswer(
    flag: Boolean?,
    userData: UserQuestion,
    answer: Choice,
    advance: Boolean,
) {
    repo.updateUserQuestionAndPracticeChoice(
        sessionId = session.id,
        userQuestion = userData.copy(
            seen = true,
            flagged = flag ?: userData.flagged
        ),
        choice = answer,
    )

    if (advance) advance(false, true)
}
