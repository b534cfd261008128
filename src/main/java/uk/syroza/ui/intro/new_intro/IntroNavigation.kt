package uk.syroza.ui.intro.new_intro

import app.intro.compose.IntroNavigationEvent
import kotlinx.coroutines.channels.Channel

/**
 * Queues a navigation request for NewIntroFragment. The channel is buffered, so this does not
 * suspend and can be called from a click handler.
 */
fun Channel<IntroNavigationEvent>.navigate(event: IntroNavigationEvent) {
    trySend(event)
}
