/*
 * Validates the current form state. If it is invalid, it emits an error Event and stops; otherwise
 * it saves the data, marks the manager completed and emits a saved Event.
 */
package uk.syroza.ui.breakdown.data

import app.di.Event
import validation.isFormValid

suspend fun FillBreakdownDataViewModel.submitBreakdown(){
    val state = state.value
    if (!isFormValid(state)){
        pendingState.emit(Event(Exception("Some fields have error")))
        return
    }
    breakdownRepo.save(BreakdownData(
        firstName = state.firstName,
        lastName = state.lastName,
        pmd = state.confirmedEmail,
        isAdded = state.isAgreedNews
    ))
    breakdownManager.completed = true
    lastSavedState.emit(Event(Unit))
}
