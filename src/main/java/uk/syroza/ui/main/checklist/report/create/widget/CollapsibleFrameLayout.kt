/*
 * Shows or hides its last child by animating a height between zero and the largest content height
 * it has seen, while also playing animators declared on the children in XML. generateLayoutParams
 * reads each child's expand and collapse animators and its clickable flag. onAttachedToWindow then
 * gathers those animators into arrays and makes taps on clickable children toggle the state.
 * onLayout records the content height and applies the starting state once, with no animation, on
 * the first layout that finds a nonzero height.
 */
package uk.syroza.ui.main.checklist.report.create.widget

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.widget.CollapsibleAnimatorListener
import app.ui.widget.CollapsibleLayoutParams
import app.ui.widget.HeightUpdateListener
import kotlin.math.max
import app.di.AttrStyleables

class CollapsibleFrameLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    // Toggles the content between collapsed and expanded when a clickable child is tapped
    private val clickListener = View.OnClickListener {
        // The state flips before the animation starts, so a second tap during a running transition
        // reverses it from the new state.
        if (state == State.COLLAPSED) {
            state = State.EXPANDED
            expand(false)
        } else {
            state = State.COLLAPSED
            collapse(false)
        }
    }

    /**
     * Largest height recorded for the content view; both writes go through max, so it only grows
     * and expand always returns to it.
     */
    private var contentHeight = 0
    private lateinit var collapseAnimators: Array<Animator>
    private lateinit var expandAnimators: Array<Animator>

    private var firstLayout = true
    private var runningSet: AnimatorSet? = null
    private var runningHeightAnimator: ValueAnimator? = null
    lateinit var state: State
        private set

    /**
     * The last child counts as the content; with no children getChildAt gives null and this throws
     * IllegalStateException.
     */
    val contentView: View
        get() = getChildAt(childCount - 1) ?: throw IllegalStateException()

    var onAnimationEnd: ((State, View) -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, AttrStyleables.CollapsibleFrameLayout, 0, 0).run {
            try {
                val intState = getInt(0, -1)

                // Attribute value 0 selects COLLAPSED; any other value, including the -1 default
                // when the attribute is absent, selects EXPANDED.
                state = when (intState) {
                    0 -> State.COLLAPSED
                    else -> State.EXPANDED
                }

            } finally {
                recycle()
            }
        }
    }

    private fun startAnimation(animator: ValueAnimator, immediate: Boolean, vararg animators: Animator) {
        // Removing the old height animator's listeners before cancelling the set stops its cancel
        // and end callbacks from firing for a transition that has been replaced.
        runningHeightAnimator?.removeAllListeners()
        runningSet?.cancel()
        runningHeightAnimator = animator

        animator.addUpdateListener(HeightUpdateListener(this))
        animator.addListener(CollapsibleAnimatorListener(this))

        runningSet = AnimatorSet().apply {
            duration = if (immediate) 0L else 500L
            playTogether(animator, *animators)
            start()
        }
    }

    fun collapse(immediate: Boolean) {

        // The largest height is kept before collapsing so expand() can animate back to it.
        contentHeight = max(contentHeight, contentView.height)
        // Example: content 300 px tall collapses by animating 300 to 0, and a later expand goes
        // from 0 to 300. collapseAnimators is filled in onAttachedToWindow, so this must not run
        // before attach.
        ValueAnimator.ofInt(contentHeight, INITIAL_VALUE).also { startAnimation(it, immediate, *collapseAnimators) }
    }

    fun expand(immediate: Boolean) {

        ValueAnimator.ofInt(INITIAL_VALUE, contentHeight).also { startAnimation(it, immediate, *expandAnimators) }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(lp)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        CollapsibleLayoutParams(context, attrs).apply {
            context.obtainStyledAttributes(attrs, AttrStyleables.CollapsibleFrameLayout_Layout).run {
                try {
                    // If either animator attribute is missing, require throws and the empty catch
                    // skips the remaining reads, so clickable keeps its default and the child has
                    // no usable pair.
                    expandAnimator =
                        require(hasValue(1)).run { AnimatorInflater.loadAnimator(context, getResourceId(1, 0)) }

                    collapseAnimator =
                        require(hasValue(0)).run { AnimatorInflater.loadAnimator(context, getResourceId(0, 0)) }

                    clickable = getBoolean(2, false)
                } catch (e: IllegalArgumentException) {
                } finally {
                    recycle()
                }

            }
        }

    override fun onAttachedToWindow() {

        super.onAttachedToWindow()

        val expandAnimatorsList = mutableListOf<Animator>()
        val collapseAnimatorsList = mutableListOf<Animator>()

        for (i in 0 until childCount) {

            val child = getChildAt(i)
            val layoutParams = child.layoutParams as? CollapsibleLayoutParams ?: continue

            // A child's animators are targeted and collected only when both exist, so the two
            // arrays stay the same length.
            if (layoutParams.expandAnimator != null && layoutParams.collapseAnimator != null) {
                layoutParams.expandAnimator?.run {
                    setTarget(child)
                    expandAnimatorsList += this
                }
                layoutParams.collapseAnimator?.run {
                    setTarget(child)
                    collapseAnimatorsList += this
                }
            }

            if (layoutParams.clickable) {
                child.setOnClickListener(clickListener)
            }

        }

        collapseAnimators = collapseAnimatorsList.toTypedArray()
        expandAnimators = expandAnimatorsList.toTypedArray()

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        contentHeight = max(contentHeight, contentView.height)

        // A zero height means the content is not laid out yet, so the starting state waits for a
        // later pass.
        if (contentHeight > 0) {

            if (firstLayout) {
                firstLayout = false

                if (state == State.COLLAPSED) {
                    collapse(true)
                } else {
                    expand(true)
                }
            }
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0

        enum class State {
            EXPANDED, COLLAPSED
        }
    }

}
