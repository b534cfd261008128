/*
 * Flow collector whose work depends on mode. With mode 0 it takes a Boolean and writes into a
 * MutableState whether a predicate, read from a State, holds for the transition's current and
 * target states; false input stores false without calling the predicate. Any other mode takes a
 * list of clips with progress. For the DVSA licensed main category it stores each fixed DVSA clip
 * that is missing by name and matches the category's DVSA subcategory, saves a zero result for it,
 * and forwards the list with those clips placed first to a downstream collector.
 */
package animation.transition

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import app.exam.models.HazardClipWithProgress
import data.model.PracticeHazardResult
import uk.syroza.data.HazardClipCategory
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.repo.HazardRepo

/**
 * target, source and provider are untyped, and the types they are cast to depend on mode, so a
 * mismatch fails with ClassCastException at the first cast.
 */
class HazardClipMapper(
    val target: Any?,
    val source: Any?,
    val provider: Any?,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (this.mode == 0) {
            val isVisibleOrVisibleNext = value as Boolean

            (this.target as MutableState<Boolean>)
                .value =
                if (isVisibleOrVisibleNext) {
                    ((this.provider as State<*>).value as Function2<Any?, Any?, Any?>)
                        .invoke(
                            (this.source as Transition<*>)
                                .currentState,
                            (this.source as Transition<*>)
                                .targetState,
                        ) as Boolean
                } else {
                    false
                }
        } else {
            val clips = value as List<HazardClipWithProgress>
            var updatedClips = clips
            if ((this.source as HazardClipCategory).mainCat == HazardMainCategory.DVSA_LICENSED) {
                // Presence is checked by clip name, not id, so a stored clip named "Clip 35" under
                // another id still counts as present.
                val existingClipNames = clips.map { it.hazardVideo.clipName }
                val missingClips = mutableListOf<HazardClipWithProgress>()

                val dvsaClips =
                    listOf(
                        HazardVideo(
                            id = 1001L,
                            clipName = "Clip 35",
                            fileName = "Hazard_Clip_35_Exam",
                            scoreStart = 32,
                            scoreStep = 0.85f,
                            category = HazardMainCategory.DVSA_LICENSED,
                            dvsaCategory = HazardDvsaCategory.RESIDENTIAL,
                            size = 117847948L,
                        ),
                    )

                for (dvsaClip in dvsaClips) {
                    // Example: a RESIDENTIAL category lacking "Clip 35" gets it inserted and
                    // prepended; any other DVSA subcategory leaves the list as it came.
                    if (dvsaClip.clipName !in existingClipNames &&
                        (this.source as HazardClipCategory).dvsaCat == dvsaClip.dvsaCategory
                    ) {
                        (this.provider as HazardRepo)
                            .getDatabase()
                            .hazardDao()
                            .insertVideo(dvsaClip)

                        (this.provider as HazardRepo)
                            .getDatabase()
                            .hazardDao()
                            .saveResultInTransaction(
                                PracticeHazardResult(dvsaClip.id, 0),
                            )

                        // Progress zero matches the zero result just saved for the same id.
                        missingClips.add(HazardClipWithProgress(dvsaClip, 0))
                    }
                }

                // Missing clips come first, then the incoming ones in their original order.
                updatedClips = missingClips + clips

            } else {
                updatedClips = clips
            }

            // Emitting suspends until the downstream collector has handled the list.
            return (this.target as FlowCollector<Any?>).emit(updatedClips)
        }
    }
}
