/*
 * Gives a category's progress as LiveData that loads from the repository once, when first
 * observed.
 */
package uk.syroza.ui.hazard.practice.clips.list

import androidx.lifecycle.liveData
import clips.HazardClipsViewModel
import uk.syroza.data.HazardClipCategory

fun HazardClipsViewModel.getCatProgress(category: HazardClipCategory) = liveData {
    emit(repo.getCategoryProgress(category))
}
