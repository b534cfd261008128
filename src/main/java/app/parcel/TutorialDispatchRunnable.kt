package app.parcel

import android.view.View
import tutorialui.BaseStepFragment
import uk.syroza.ui.tutorial.steps.TutorialHomeFragment

/**
 * The app part of the R8-merged DispatchRunnable (DispatchRunnable.kt, library tasks, stays out of
 * the build): the tutorial home page's task that places [target] just above the vehicle list's
 * anchor of the page in [payload]. [kind] is the merge id and is only kept.
 */
class DispatchRunnable(val kind: Int, val target: Any?, var payload: Any?) : Runnable {

    override fun run() {
        val keyboardToolbar = this.target as View
        val tutorial = this.payload as TutorialHomeFragment
        val tooltip = tutorial.binding.recyclerViewAnchor
        val getTopContainer = tutorial.binding.root
        val y = BaseStepFragment.calculateOffset(getTopContainer, tooltip).second
        // Places the view 10 units above the offset's second value. For example, an offset of 250
        // gives a y of 240.
        keyboardToolbar.y = (y as Number).toFloat() - 10.0f
        return
    }
}
