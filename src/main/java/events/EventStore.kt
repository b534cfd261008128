package events

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import uk.syroza.db.AppDatabase
import uk.syroza.ui.main.highway_code.DravaNoUiState

/**
 * The DI graph's view model of the Highway Code hub (SwitchingProvider case 17; its key sits
 * between the hazard introduction's and the history's): the read share of the rules, signs and
 * signals and guides, read again each time the hub shows (the rule and guide screens mark them read
 * through database objects of their own), and the hub's analytics.
 */
class EventStore(database: AppDatabase, analyticsLogger: AnalyticsLogger) : ViewModel() {

    val analytics = HubAnalytics(analyticsLogger)

    val uiState = UiState(
        database.ruleDao().getProgressAsFlow()
            .map<_, DravaNoUiState> { DravaNoUiState.Id(it.rulesProgress, it.signsAndSignalsProgress, it.guidesProgress) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DravaNoUiState.Loading)
    )

    class UiState(val flow: StateFlow<DravaNoUiState>)

    class HubAnalytics(private val logger: AnalyticsLogger) {
        fun log(eventName: String, bundle: Bundle?) = logger.logEvent(eventName, bundle)
    }
}
