/*
 * Serves as one of two callbacks on the hazard introduction screen, chosen by kind. Kind 0 handles
 * a click on a view by sending the activity back. Any other kind takes a progress number and shows
 * it on the toolbar's progress and subtitle.
 */
package app.ui.hazard

import android.view.View
import uk.syroza.ui.hazard.practice.introduction.HazardIntroductionFragment

class HazardIntroductionCallback(
    @JvmField val fragment: HazardIntroductionFragment,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a View or the cast throws; the view itself is otherwise
                // unused.
                value as View
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                val it = value as Int
                val toolbar = fragment.binding.toolbar
                toolbar.setProgress(it)
                // The subtitle is a string resource formatted with the same progress number that
                // the progress bar receives.
                val subtitle = fragment.getString(2131952494, it)
                toolbar.setSubTitle(subtitle)
            }
        }
    }
}
