/*
 * Suspends on the repository's category summary for the vehicle type and publishes the result to
 * summary.
 */
package uk.syroza.ui.theory.practice.topics

import app.practice.topics.SmartStudyViewModel
import androidx.lifecycle.MutableLiveData
import app.exam.models.QuestionsSummaryByCategory
import uk.syroza.db.pojo.VehicleType

internal suspend fun SmartStudyViewModel.loadCategorySummary(
    vehicleType: VehicleType,
    summary: MutableLiveData<QuestionsSummaryByCategory>,
) {
    summary.value = repository.getCategorySummary(vehicleType)
}
