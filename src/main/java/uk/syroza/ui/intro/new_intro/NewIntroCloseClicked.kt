/*
 * Returns a close handler that logs onboarding_exit and then navigates with filledStyle, the same
 * call the skip handler makes from UPGRADE.
 */
package uk.syroza.ui.intro.new_intro

import app.intro.compose.ButtonStyles
import app.intro.compose.IntroViewModel

fun NewIntroCloseClicked(viewModel: IntroViewModel) = { ->
    viewModel.analyticsFunctions.logEvent("onboarding_exit", null)
    viewModel.introEventChannel.navigate(ButtonStyles.filledStyle)
}
