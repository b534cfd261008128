/*
 * Stores a finished exam as a history entry stamped with the current vehicle type and time; the
 * write runs through Room's performSuspending as a writable call inside a transaction.
 */
package uk.syroza.repo

import androidx.room.util.performSuspending
import app.db.dao.QuestionDao
import data.model.TheoryTestHistory
import ui.callbacks.UiActionHandler
import uk.syroza.db.pojo.TestType

internal suspend fun QuestionRepo.finalizeExam(questionCount: Int) {
    val dao = database.questionDao() as QuestionDao
    val vehicleType = vehicleType.get()
    val history = TheoryTestHistory(
        vehicleType = vehicleType,
        timestamp = System.currentTimeMillis(),
        percentage = questionCount,
        testType = TestType.EXAM
    )

    performSuspending(dao.database, false, true, UiActionHandler(10, dao, history))
}
