/*
 * Returns a skip handler that moves the state from INTRO to TOUR to UPGRADE and, from UPGRADE,
 * leaves by navigating with filledStyle. Every step except INTRO to TOUR logs an analytics event.
 */
package uk.syroza.ui.intro.new_intro

import app.intro.compose.ButtonStyles
import app.intro.compose.IntroViewModel

fun NewIntroSkipClicked(viewModel: IntroViewModel) = { ->
    with(viewModel) {
        // The state is read again on each click, so repeated taps advance one step at a time.
        val state = introStateFlow.value
        when (state) {
            IntroState.INTRO -> {
                introStateFlow.value = IntroState.TOUR
            }
            IntroState.TOUR -> {
                analyticsFunctions.logEvent("intro_tutorial_skip", null)
                introStateFlow.value = IntroState.UPGRADE
            }
            IntroState.UPGRADE -> {
                analyticsFunctions.logEvent("onboarding_upgrade_now_skip", null)
                introEventChannel.navigate(ButtonStyles.filledStyle)
            }
        }
    }
}
