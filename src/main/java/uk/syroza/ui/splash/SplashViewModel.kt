/*
 * Races a remote config fetch against a fixed timeout to decide when the splash ends. Whichever
 * coroutine finishes first sends NavigateToMain and cancels viewModelScope. That stops the other
 * coroutine at its next suspension point, so normally only one event goes out.
 */
package uk.syroza.ui.splash

import app.analytics.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import splash.NavigateToMain
import splash.SplashEvent
import uk.syroza.repo.RemoteConfigRepo
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class SplashViewModel @Inject constructor(

    remoteConfigRepo: RemoteConfigRepo,
    analyticsFunctions: AnalyticsLogger,

    ) : ViewModel() {

    /**
     * Buffering keeps an event sent before the activity starts collecting, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val events = Channel<SplashEvent>(Channel.BUFFERED)

    val eventFlow =
        events.receiveAsFlow()

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                remoteConfigRepo.fetchAndActivate2()

                // Read after the fetch call and then logged, so analytics records which freemium
                // variant this launch saw.
                val fun_bol = remoteConfigRepo.remoteConfig.getBoolean("extendedFreeQuestions")

                // Log freemium variant to analytics

                analyticsFunctions.logEvent("freemium_variant_shown", Bundle().apply {
                    putBoolean("extended_freemium_variant_shown", fun_bol)
                })
            }

            events.trySend(NavigateToMain)

            viewModelScope.cancel("Config loaded")
        }

        viewModelScope.launch {
            // Timeout path: once SPLASH_DELAY passes, navigation goes ahead even if the config
            // fetch has not finished.
            delay(SPLASH_DELAY)

            events.trySend(NavigateToMain)

            viewModelScope.cancel("Delay reached")
        }
    }

    companion object {
        private val SPLASH_DELAY = 10.seconds
    }
}
