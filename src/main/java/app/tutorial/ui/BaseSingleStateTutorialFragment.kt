/*
 * Base for tutorial pages that have exactly one state: it reports only SINGLE_STATE, takes that
 * state's audio from getAudioFileName and refreshes the hint through updateHintText whenever the
 * state is selected.
 */
package app.tutorial.ui

import androidx.annotation.LayoutRes
import tutorialui.BaseStepFragment
import app.tutorial.ui.BaseSingleStateTutorialFragment as ASingleStateTutorialFragment

abstract class BaseSingleStateTutorialFragment(
    @LayoutRes layoutId: Int,
) : BaseStepFragment(layoutId) {

    override fun getStates(): List<Enum<*>> {
        return listOf(ASingleStateTutorialFragment.Companion.SingleState.SINGLE_STATE)
    }

    override fun getAudioForState(state: Enum<*>) = getAudioFileName()

    override fun onStateSelected(state: Enum<*>) {
        updateHintText()
    }

    /**
     * Deselection has nothing to undo for a single state.
     */
    override fun onStateDeselected(state: Enum<*>) {
    }

    /**
     * Subclasses supply these two; the base calls them from the state callbacks.
     */
    abstract fun updateHintText()
    abstract fun getAudioFileName(): String

    companion object {
        /** The one state of a single-state page. */
        enum class SingleState {
            SINGLE_STATE
        }
    }
}
