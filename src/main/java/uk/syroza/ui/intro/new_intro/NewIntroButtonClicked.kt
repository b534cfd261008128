/*
 * Returns the main-button click handler: from INTRO it logs an event and moves the state to TOUR,
 * while TOUR and UPGRADE log an event and call navigate on introEventChannel with different
 * ButtonStyles values.
 */
package uk.syroza.ui.intro.new_intro

import app.intro.compose.ButtonStyles
import app.intro.compose.IntroViewModel

/**
 * The state is read each time the returned lambda runs, not when the handler is created.
 */
fun NewIntroButtonClicked(viewModel: IntroViewModel) = { ->
    val state = viewModel.introStateFlow.value
    with(viewModel) {
        when (state) {
            IntroState.INTRO -> {
                analyticsFunctions.logEvent("first_intro_continue", null)
                introStateFlow.value = IntroState.TOUR
            }
            IntroState.TOUR -> {
                analyticsFunctions.logEvent("intro_tutorial_watch", null)
                introEventChannel.navigate(ButtonStyles.textStyle)
            }
            IntroState.UPGRADE -> {
                analyticsFunctions.logEvent("onboarding_upgrade_now", null)
                introEventChannel.navigate(ButtonStyles.outlinedStyle)
            }
        }
    }
}
