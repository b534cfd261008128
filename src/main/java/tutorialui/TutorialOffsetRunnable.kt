package tutorialui

import android.view.View
import uk.syroza.ui.tutorial.TutorialFragment

/**
 * Places the tutorial's explanation bubble [container] once it is measured: its top at
 * [targetBottomY], or its bottom there when [alignTop] is set, kept inside the screen. [arrowX] is
 * the x the bubble points at.
 */
class TutorialOffsetRunnable(
    private val container: View,
    private val fragment: TutorialFragment,
    private val alignTop: Boolean,
    private val targetBottomY: Int,
    private val arrowX: Int,
) : Runnable {

    override fun run() {
        val parentHeight = (container.parent as? View)?.height ?: fragment.view?.height ?: 0
        var y = if (alignTop) targetBottomY - container.height else targetBottomY
        if (parentHeight > 0) {
            y = y.coerceAtMost(parentHeight - container.height)
        }
        container.y = y.coerceAtLeast(0).toFloat()
    }
}
