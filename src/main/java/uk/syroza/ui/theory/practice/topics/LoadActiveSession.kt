/*
 * Suspends to fetch the stored session for the vehicle type and topic from the question DAO,
 * publishes it (possibly null) to activeSession, and only then clears loadJob, so if the query
 * throws, loadJob stays set.
 */
package uk.syroza.ui.theory.practice.topics

import app.practice.topics.SmartStudyViewModel
import androidx.lifecycle.MutableLiveData
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

internal suspend fun SmartStudyViewModel.loadActiveSession(
    activeSession: MutableLiveData<TestSession?>,
    vehicleType: VehicleType,
    topic: TopicEnum,
) {
    activeSession.value = repository.database.questionDao()
        .getSession(vehicleType, topic)
    this.loadJob = null
}
