/*
 * Runnable that acts according to mode. It either aligns the parent TutorialFragment's voice
 * checkbox to the given view's x, or sets one pointer's coordinates from a target's position
 * relative to the binding root, minus dimension offsets.
 */
package app.tutorial.ui

import android.view.View
import tutorialui.BaseStepFragment
import uk.syroza.ui.tutorial.TutorialFragment
import uk.syroza.ui.tutorial.steps.TutorialPracticeTopicsFragment

// Places the tutorial pointers next to their target views; mode picks which one.
class PracticeTopicsLayoutTask(
    private val view: View,
    private val fragment: TutorialPracticeTopicsFragment,
    private val mode: Int,
) : Runnable {
    override fun run() {
        with(fragment) {
            when (mode) {
                // The cast throws if the parent fragment is absent or of another type.
                0 -> {
                    (parentFragment as TutorialFragment).alignVoiceCheckbox(this@PracticeTopicsLayoutTask.view.x)
                }
                1 -> {
                    BaseStepFragment.getRelativePosition(
                        this.binding.root,
                        binding.textPracticeTopics
                    ).e.let {
                        // Only y is set for the topics pointer: the target's e value minus one
                        // dimension offset, which moves it upward.
                        binding.topicsPointer.y =
                            it.toFloat() - resources.getDimensionPixelSize(2131165582)
                    }
                }
                2 -> {
                    BaseStepFragment.getRelativePosition(
                        this.binding.root,
                        binding.btnOpenFlagged
                    ).run {
                        // Both axes of the flagged pointer are offset, each by its own dimension.
                        binding.flaggedPointer.x =
                            d.toFloat() - binding.flaggedPointer.resources.getDimensionPixelSize(2131165834)

                        binding.flaggedPointer.y =
                            e.toFloat() - binding.flaggedPointer.resources.getDimensionPixelSize(2131165838)
                    }
                }
                else -> {
                    // Every mode other than 0, 1 or 2 lands here, so an unexpected value moves the
                    // statistic pointer.
                    BaseStepFragment.getRelativePosition(
                        this.binding.root,
                        binding.btnOpenStatistic
                    ).run {
                        // x subtracts two dimension offsets and y one. The same two resource ids
                        // appear in the flagged branch on the opposite axes.
                        binding.statisticPointer.x =
                            d.toFloat() - binding.statisticPointer.resources.getDimensionPixelSize(2131165835) - binding.statisticPointer.resources.getDimensionPixelSize(
                                2131165838
                            )

                        binding.statisticPointer.y =
                            e.toFloat() - binding.statisticPointer.resources.getDimensionPixelSize(2131165834)
                    }
                }
            }
        }
    }
}
