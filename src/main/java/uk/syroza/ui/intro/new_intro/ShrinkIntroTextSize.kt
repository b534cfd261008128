package uk.syroza.ui.intro.new_intro

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.TextUnit

/**
 * Shrinks the text size belonging to the current state while the observed value is below the threshold.
 *
 * @param threshold The value below which the text size is shrunk.
 * @param introState The current state of the introduction (first, middle, or end).
 * @param firstTextSize The text size for the first state.
 * @param middleTextSize The text size for the middle state.
 * @param lastTextSize The text size for the end state.
 * @param scrollOffset The observed value compared against [threshold].
 */
suspend fun ShrinkIntroTextSize(
    threshold: Float,
    introState: IntroState,
    firstTextSize: MutableState<TextUnit>,
    middleTextSize: MutableState<TextUnit>,
    lastTextSize: MutableState<TextUnit>,
    scrollOffset: FloatState
) {
    // At or above the threshold, all three sizes stay as they are.
    if (scrollOffset.floatValue < threshold) {
        val targetSize = when (introState) {
            IntroState.INTRO -> firstTextSize
            IntroState.TOUR -> middleTextSize
            IntroState.UPGRADE -> lastTextSize
        }

        // First and end shrink by 10%, middle by 2%.
        val shrinkFactor = when (introState) {
            IntroState.UPGRADE -> 0.9f
            IntroState.TOUR -> 0.98f
            else -> 0.9f
        }

        // Each call below the threshold shrinks the size again. For example, 20sp at 0.9 becomes
        // 18sp, then 16.2sp on the next call.
        targetSize.value = targetSize.value * shrinkFactor
    }
}
