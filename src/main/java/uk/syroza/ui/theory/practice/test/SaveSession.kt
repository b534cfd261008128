/*
 * Wraps a save in emitting true then false on the given scope; a forced save finalizes the session
 * instead of storing the position.
 */
package uk.syroza.ui.theory.practice.test

import androidx.lifecycle.LiveDataScope

public suspend fun PracticeTestViewModel.saveSession(
    scope: LiveDataScope<Boolean>,
    isItForce: Boolean,
) {
    scope.emit(true)
    if (isItForce) {
        repo.finalizeSession(session)
    } else {
        repo.saveCurrentPosition(
            session.copy(
                position = currentIndex,
            )
        )
    }

    saveCurrentQuestion()
    scope.emit(false)
}
