/*
 * Sets the click-blocker state back to false; nothing else changes.
 */
package uk.syroza.ui.theory.practice.test

public suspend fun PracticeTestViewModel.unlockClickBlocker() {
    clickBlockerState.value = false
}
