package app.ui.widget

import android.animation.ValueAnimator
import uk.syroza.ui.main.checklist.report.create.widget.CollapsibleFrameLayout

/** Gives the collapsible layout's content the animated height. */
class HeightUpdateListener(private val collapsible: CollapsibleFrameLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val content = collapsible.contentView
        content.layoutParams = content.layoutParams.apply { height = animation.animatedValue as Int }
    }
}
