package app.intro.compose

import androidx.lifecycle.ViewModel
import flows.flowMutable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import state.AnswerState
import uk.syroza.ui.intro.new_intro.IntroState
import app.analytics.AnalyticsLogger

class IntroViewModel(
    private val isFirstRun: AnswerState,
    private val firstLaunchDate: AnswerState,
    private val analyticsFunctions: AnalyticsLogger,
) : ViewModel() {

    /**
     * Starts on INTRO, the first intro page.
     */
    val introStateFlow: MutableStateFlow<IntroState> = IntroState.INTRO.flowMutable
    /**
     * Buffered, so sends do not suspend until full; each event reaches only one receiver.
     */
    val introEventChannel: Channel<IntroEvents> = Channel(Channel.BUFFERED)
}
