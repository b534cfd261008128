/*
 * Returns a page handler that sets the state from the index: 0 gives INTRO, 1 gives TOUR, 2 gives
 * UPGRADE and any other value gives INTRO.
 */
package uk.syroza.ui.intro.new_intro

import app.intro.compose.IntroViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.update

fun NewIntroPageSelected(viewModel: IntroViewModel) = { i: Int ->
    viewModel.introStateFlow.update {
        when (i) {
            0 -> IntroState.INTRO
            1 -> {
                // While isFirstRun holds, each visit to page 1 overwrites firstLaunchDate with the
                // current time.
                if (viewModel.isFirstRun.get()) {
                    viewModel.firstLaunchDate.set(Calendar.getInstance().timeInMillis)
                }
                IntroState.TOUR
            }
            2 -> IntroState.UPGRADE
            else -> IntroState.INTRO
        }
    }
}
