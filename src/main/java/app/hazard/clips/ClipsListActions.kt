/*
 * Acts as one callback whose behaviour is fixed by the integer kind given at construction, casting
 * the untyped value to what that kind expects.
 */
package app.hazard.clips

import app.exam.models.HazardClipWithProgress
import app.hazard.ui.HazardThumbnailAdapter
import uk.syroza.ui.hazard.practice.clips.list.PracticeHazardClipsListFragment
import uk.syroza.ui.hazard.common.progress
import uk.syroza.ui.hazard.common.subTitle

/** Fragment callbacks chosen by [kind]: back press, progress update, clip list update, clip click. */
class ClipsListActions(
    val fragment: PracticeHazardClipsListFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> {
                // A value of any other type throws ClassCastException here, as in the other
                // branches.
                val percent = value as Int
                fragment.toolbar.run {
                    progress = percent
                    subTitle = fragment.getString(2131952494, percent)
                }
            }
            2 -> {
                // Because of erasure this cast checks only that value is a List, not its elements.
                val clips = value as List<HazardClipWrap>
                (fragment.adapter.value as HazardThumbnailAdapter).submitList(clips)
            }
            else -> {
                // Any kind other than 0, 1 or 2 is handled as a clip click.
                val wrapped = value as HazardClipWrap
                fragment.onClipClicked(wrapped)
            }
        }
    }
}
