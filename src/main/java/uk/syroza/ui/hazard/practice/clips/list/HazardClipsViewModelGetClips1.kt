/*
 * Builds the wrapped clip list for a category and publishes it to clipList inside viewModelScope.
 */
package uk.syroza.ui.hazard.practice.clips.list

import androidx.lifecycle.viewModelScope
import app.hazard.clips.HazardClipWrap
import clips.HazardClipsViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import uk.syroza.data.HazardClipCategory
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.ui.hazard.common.config
import uk.syroza.ui.hazard.common.id

fun HazardClipsViewModel.getClips(category: HazardClipCategory) {
    viewModelScope.launch {
        // combine emits again when either the clips or the lock flag changes, so a purchase
        // rewraps the current list without loading it again.
        combine(repo.getClips(category), clipsLocked) { clips, locked ->
            clipIds = clips.map { it.id }
            // For example, a residential clip at index 2 gets number 3 and stays unlocked when the
            // config flag is on, even if locked is true.
            clips.mapIndexed { index, clip ->
                // The first four residential clips can be unlocked by remote config
                HazardClipWrap(
                    clip,
                    index + 1,
                    if (category.dvsaCategory == HazardDvsaCategory.RESIDENTIAL && index < 4 &&
                        remoteConfig.config.getBoolean("extendedFreeQuestions")
                    ) false else locked
                )
            }
        }.collect { clipList.value = it }
    }
}
