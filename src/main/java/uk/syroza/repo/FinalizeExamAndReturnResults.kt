/*
 * Scores the stored exam clips, records the pass percentage in history and empties the exam set.
 */
package uk.syroza.repo

import app.exam.models.HazardExamVideoResult
import data.model.ExamHazardHistory

suspend fun HazardRepo.finalizeExamAndReturnResults(): Pair<Int, List<HazardExamVideoResult>> {
    val dao = database.hazardDao()
    val results = dao.getExamVideoResults()
    // A clip counts as passed from a score of 3 upwards
    val passed = results.count { it.score >= 3 }
    // Truncates: 2 of 3 passed gives 66; no results gives NaN, which toInt makes 0.
    val percentage = (passed.toFloat() / results.size * 100).toInt()
    val history = ExamHazardHistory(
        vehicleType.get(),
        percentage,
        System.currentTimeMillis(),
        0
    )
    dao.saveResultInTransaction(history)
    dao.clearExamVideos()
    return percentage to results
}
