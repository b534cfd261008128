/*
 * Keeps each clip's best practice score and logs every attempt to history.
 */
package uk.syroza.repo

import data.model.PracticeHazardHistory
import data.model.PracticeHazardResult

suspend fun HazardRepo.submitScore(id: Long, score: Int) {
    val dao = database.hazardDao()
    val previousResult = dao.getPracticeResult(id)
    // Only a strictly higher score replaces the best; ties keep it.
    if (score > previousResult.score) {
        dao.updatePracticeResult(PracticeHazardResult(previousResult.id, score))
    }
    val history = PracticeHazardHistory(
        vehicleType.get(),
        id, score, System.currentTimeMillis(), 0L
    )
    dao.insertPracticeHistory(history)
}
