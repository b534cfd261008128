/*
 * Animator listener for a collapsible layout that acts only when an animation ends: it resets the
 * content height if the layout is expanded, then passes the final state and content view to the
 * layout's optional end hook.
 */
package app.ui.widget

import android.animation.Animator
import android.view.ViewGroup
import uk.syroza.ui.main.checklist.report.create.widget.CollapsibleFrameLayout

@Suppress("EmptyFunctionBlock")
class CollapsibleAnimatorListener(private val collapsible: CollapsibleFrameLayout) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (collapsible.state == CollapsibleFrameLayout.Companion.State.EXPANDED) {
            with(collapsible.contentView) {
                // Replaces any fixed height so the expanded content sizes to its own content.
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
        }
        collapsible.onAnimationEnd?.invoke(collapsible.state, collapsible.contentView)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
