package tutorialui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.base.BaseFragment
import highlight.highlight
import uk.syroza.ui.tutorial.TutorialFragment

/**
 * A page of the voice tutorial (TutorialFragment's pager). A page runs through its states (steps)
 * in order: each state plays its voice-over, sets its views up and shows its explanation in the
 * tutorial's bubble; the user's tap on the highlighted part completes the step. After the last
 * state the tutorial moves to its next page.
 */
abstract class BaseStepFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    /** The steps of this page, in order. */
    open fun getStates(): List<Enum<*>> = emptyList()

    /** The voice-over of a step (a file in assets tutorial/), or null for none. */
    open fun getAudioForState(state: Enum<*>): String? = getAudioFileName(state)

    open fun getAudioFileName(state: Enum<*>): String? = null

    /** A step becomes current: its views are set up, then its explanation is shown. */
    open fun onStateSelected(state: Enum<*>) {
        applyHighlightState(state)
        showHighlight(state)
    }

    /** The step is done; the next one is about to be selected. */
    open fun onStateDeselected(state: Enum<*>) {}

    open fun applyHighlightState(state: Enum<*>) {}

    open fun showHighlight(state: Enum<*>) {}

    /** The user picked something on the page (e.g. a vehicle type), as the step asked. */
    open fun onSelectionChanged() = completeStep()

    private var stateIndex = -1

    /** The tutorial this page belongs to. */
    val tutorialFragment: TutorialFragment?
        get() = parentFragment as? TutorialFragment

    override fun onResume() {
        super.onResume()
        // The pager resumes only its current page, so the first resume is the page being shown.
        if (stateIndex == -1) {
            onPageSelected()
        }
    }

    /** The page is shown: it starts again from its first step. */
    fun onPageSelected() {
        val states = getStates()
        stateIndex = 0
        if (states.isNotEmpty()) {
            selectState(states[0])
        }
    }

    private fun selectState(state: Enum<*>) {
        tutorialFragment?.let {
            it.audioFileName = getAudioForState(state)
            it.playAudio()
        }
        onStateSelected(state)
    }

    /** Moves to the next step; after the last one, to the tutorial's next page. */
    fun nextState() {
        val states = getStates()
        if (stateIndex in states.indices) {
            onStateDeselected(states[stateIndex])
        }
        stateIndex++
        if (stateIndex < states.size) {
            selectState(states[stateIndex])
        } else {
            tutorialFragment?.showNextPage()
        }
    }

    /** The user did what the current step asked. */
    fun completeStep() = nextState()

    /** Shows [textRes] in the explanation bubble next to [view]. */
    fun showText(@StringRes textRes: Int, view: View) = explain(textRes, view)

    /** Anchors the explanation [textRes] to [view]. */
    fun showHighlightAnchored(@StringRes textRes: Int, view: View) = explain(textRes, view)

    /** Shows the explanation [textRes] around the middle of the screen, moved by [offsetY] pixels. */
    fun showCenteredHighlight(@StringRes textRes: Int, offsetY: Int) {
        val tutorial = tutorialFragment ?: return
        val root = tutorial.view ?: return
        tutorial.showExplanation(root.height / 2 + offsetY, textRes, false, root.width / 2)
    }

    /**
     * Highlights [viewToHighlight]: the rest of the page is dimmed to the alpha [dimAlpha] gives,
     * and the explanation [textRes] is shown next to it.
     */
    fun highlightView(viewToHighlight: View, @StringRes textRes: Int, @DimenRes dimAlpha: Int) {
        val alpha = ResourcesCompat.getFloat(resources, dimAlpha)
        (view as? ViewGroup)?.let { dimOthers(it, viewToHighlight, alpha) }
        viewToHighlight.highlight()
        explain(textRes, viewToHighlight)
    }

    /** Shows the hint [textRes] below [view], lowered by the dimension [offsetRes]. */
    fun showHint(view: View, @StringRes textRes: Int, @DimenRes offsetRes: Int) {
        val tutorial = tutorialFragment ?: return
        val root = tutorial.view ?: return
        val (x, y) = calculateOffset(root, view)
        tutorial.showExplanation(y + resources.getDimensionPixelSize(offsetRes), textRes, false, x + view.width / 2)
    }

    /** Shows the hint [textRes] next to [view] (in the middle of the screen without one). */
    fun showHint(@StringRes textRes: Int, view: View?) {
        if (view != null) explain(textRes, view) else showCenteredHighlight(textRes, 0)
    }

    /** Shows the hotspot [container] over [button] and highlights the button. */
    fun revealHotspot(container: View, button: View) {
        container.linkViews(button)
        button.highlight()
    }

    /** Shows this view over [anchorView]: same place and size, once both are laid out. */
    fun View.linkViews(anchorView: View) {
        visibility = View.VISIBLE
        val cover = this
        cover.post {
            val parent = cover.parent as? View ?: return@post
            val (x, y) = calculateOffset(parent, anchorView)
            cover.layoutParams = cover.layoutParams.apply {
                width = anchorView.width
                height = anchorView.height
            }
            cover.x = x.toFloat()
            cover.y = y.toFloat()
        }
    }

    private fun explain(@StringRes textRes: Int, view: View) {
        val tutorial = tutorialFragment ?: return
        val root = tutorial.view ?: return
        val (x, y) = calculateOffset(root, view)
        val below = y + view.height
        // Views low on the screen get the bubble above them.
        val alignTop = below > root.height * 2 / 3
        tutorial.showExplanation(if (alignTop) y else below, textRes, alignTop, x + view.width / 2)
    }

    private fun dimOthers(group: ViewGroup, keep: View, alpha: Float) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            when {
                child === keep -> child.alpha = 1f
                child is ViewGroup && isAncestor(child, keep) -> dimOthers(child, keep, alpha)
                else -> child.alpha = alpha
            }
        }
    }

    private fun isAncestor(group: ViewGroup, view: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === group) return true
            parent = parent.parent
        }
        return false
    }

    /** Where a view sits inside another: x in [d], y in [e] (pixels). */
    data class RelativePosition(val d: Int, val e: Int)

    companion object {
        /** The position (x, y) of [view] inside [root], in pixels. */
        @JvmStatic
        fun calculateOffset(root: View, view: View): Pair<Int, Int> {
            val rootLocation = IntArray(2)
            val viewLocation = IntArray(2)
            root.getLocationInWindow(rootLocation)
            view.getLocationInWindow(viewLocation)
            return Pair(viewLocation[0] - rootLocation[0], viewLocation[1] - rootLocation[1])
        }

        /** The position of [view] inside [root]. */
        @JvmStatic
        fun getRelativePosition(root: View, view: View): RelativePosition {
            val (x, y) = calculateOffset(root, view)
            return RelativePosition(x, y)
        }
    }
}
