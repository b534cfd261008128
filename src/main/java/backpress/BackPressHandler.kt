package backpress

import androidx.activity.OnBackPressedCallback
import hazard.video.BaseHazardVideoFragment

/**
 * Back press of a hazard video screen: it leaves the hazard video host activity. kind is the merge
 * id and is not read.
 */
class BackPressHandler(val kind: Int, val fragment: BaseHazardVideoFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.finishActivity()
    }
}
