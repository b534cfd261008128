package app.ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A CollapsibleFrameLayout child's layout parameters: the animators it runs while the layout
 * expands and collapses, and whether tapping it toggles the layout.
 */
class CollapsibleLayoutParams(context: Context, attrs: AttributeSet?) : FrameLayout.LayoutParams(context, attrs) {
    var expandAnimator: Animator? = null
    var collapseAnimator: Animator? = null
    var clickable: Boolean = false
}
