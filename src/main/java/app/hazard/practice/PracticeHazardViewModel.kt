/*
 * Gives the practice hazard screens a HazardRepo inside a lifecycle-scoped ViewModel.
 */
package app.hazard.practice

import androidx.lifecycle.ViewModel
import uk.syroza.repo.HazardRepo

class PracticeHazardViewModel(val repo: HazardRepo): ViewModel()
