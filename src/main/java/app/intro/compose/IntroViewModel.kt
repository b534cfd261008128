/*
 * Holds the intro screen's shared state: first-run and first-launch-date preferences, an analytics
 * logger, a state flow that starts at INTRO, and a navigation event channel.
 */
package app.intro.compose

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.ui.intro.new_intro.IntroState
import app.analytics.AnalyticsLogger

class IntroViewModel(
    val isFirstRun: Preference<Boolean>,
    val firstLaunchDate: Preference<Long>,
    val analyticsFunctions: AnalyticsLogger,
) : ViewModel() {

    val introStateFlow: MutableStateFlow<IntroState> = MutableStateFlow(IntroState.INTRO)
    /**
     * Being buffered, send does not suspend until the buffer fills, and each event reaches one
     * receiver.
     */
    val introEventChannel: Channel<IntroNavigationEvent> = Channel(Channel.BUFFERED)
}
