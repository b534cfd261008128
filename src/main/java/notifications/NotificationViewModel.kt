package notifications

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsLogger
import app.billing.PremiumProductStore
import app.notification2.NotificationScheduler
import com.fredporciuncula.flow.preferences.Preference
import java.util.Calendar
import kotlinx.coroutines.channels.Channel

/**
 * The two answers of the notification opt-in screen that ends the new intro: TURN_ON asks for the
 * notification permission, NOT_NOW goes on without it.
 */
enum class NotificationChoice {
    TURN_ON,
    NOT_NOW,
}

/**
 * View model of NotificationFragment, the last step of the new intro. Either answer finishes the
 * first run: the first-run flag is cleared, the first launch date is kept (set now if the intro did
 * not set it), and users without premium get the promo notifications scheduled.
 */
class NotificationViewModel(
    private val isFirstRun: Preference<Boolean>,
    private val firstLaunchDate: Preference<Long>,
    private val analyticsFunctions: AnalyticsLogger,
    private val premiumProductStore: PremiumProductStore,
    private val notificationScheduler: NotificationScheduler,
) : ViewModel() {

    /**
     * Buffered, so sending from a click does not suspend; the fragment consumes each choice once.
     */
    val events: Channel<NotificationChoice> = Channel(Channel.BUFFERED)

    fun onButtonClicked() {
        analyticsFunctions.logEvent("onboarding_notifications_turn_on", null)
        finishFirstRun()
        events.trySend(NotificationChoice.TURN_ON)
    }

    fun onCloseClicked() {
        analyticsFunctions.logEvent("onboarding_notifications_not_now", null)
        finishFirstRun()
        events.trySend(NotificationChoice.NOT_NOW)
    }

    private fun finishFirstRun() {
        if (!premiumProductStore.premiumPurchased.get()) {
            notificationScheduler.scheduleWork()
        }
        isFirstRun.set(false)
        if (firstLaunchDate.isNotSet()) {
            firstLaunchDate.set(Calendar.getInstance().timeInMillis)
        }
    }
}
