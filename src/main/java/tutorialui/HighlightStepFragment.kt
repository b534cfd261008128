package tutorialui

import androidx.annotation.LayoutRes

/**
 * A tutorial page whose steps are the entries of its own enum [T] (its highlights): the page
 * lists them, names each one's voice-over, sets each one's views up (updateHighlight) and shows
 * its explanation (showHighlight).
 */
abstract class HighlightStepFragment<T>(@LayoutRes layoutId: Int) : BaseStepFragment(layoutId) {

    abstract fun getHighlights(): List<T>

    abstract fun getAudioFile(state: T): String?

    abstract fun showHighlight(state: T)

    abstract fun updateHighlight(state: T)

    override fun getStates(): List<Enum<*>> = getHighlights().map { it as Enum<*> }

    @Suppress("UNCHECKED_CAST")
    override fun getAudioForState(state: Enum<*>): String? = getAudioFile(state as T)

    @Suppress("UNCHECKED_CAST")
    override fun onStateSelected(state: Enum<*>) {
        updateHighlight(state as T)
        showHighlight(state as T)
    }
}
