/*
 * Keeps the road sign category list as a StateFlow and decides which categories sit behind the
 * paywall. The list starts empty and is collected eagerly in viewModelScope from a Room flow on
 * the road_signs_category table. Both isLocked and isBlocked unlock a category if premium was
 * bought, or if the extendedFreeQuestions remote flag is on and the category id is 1 or 2. Only
 * isLocked logs a paywall event.
 */
package app.eldatix

import app.analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PremiumProductStore
import androidx.room.coroutines.createFlow
import app.database.DatabaseActions
import database.RoadSignCategoryFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import data.model.EldaTixCategory
import email.EldaTixRepository
import uk.syroza.repo.RemoteConfigRepo

class EldaTixViewModel(
    repo: EldaTixRepository,
    val analyticsFunctions: AnalyticsLogger,
    val remoteConfigRepo: RemoteConfigRepo,
    val purchaseManager: PremiumProductStore,
) : ViewModel() {

    // observes the road_signs_category table
    val roadSignCategories =
        RoadSignCategoryFlow(
            createFlow(
                repo.database.eldaTixDao().roomDatabase,
                false,
                arrayOf("road_signs_category"),
                DatabaseActions(24),
            ),
            this,
            3,
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList(),
        )

    fun isLocked(item: EldaTixCategory): Boolean {
        val isPremium = purchaseManager
            .getPremiumPurchased()
            .get() as Boolean
        val extendedFreeQuestions = remoteConfigRepo.remoteConfig.getBoolean("extendedFreeQuestions")
        val isFreeCategory = item.id == 1 || item.id == 2
        // && binds tighter than ||. With no premium and the flag on, id 2 gives !(false || true) =
        // false, so it stays open, while id 3 gives !(false || false) = true, so it is locked.
        val locked = !(isPremium || extendedFreeQuestions && isFreeCategory)
        // The event is sent on every locked check, so calling this repeatedly for one item logs it
        // each time.
        if (locked) analyticsFunctions.logEvent("paywall_from_view_road_sign", null)
        return locked
    }

    /** Whether the list shows [item] as locked: the rule of isLocked, without its analytics event. */
    fun isBlocked(item: EldaTixCategory): Boolean {
        val isPremium = purchaseManager.premiumPurchased.get()
        val extendedFreeQuestions = remoteConfigRepo.remoteConfig.getBoolean("extendedFreeQuestions")
        return !(isPremium || extendedFreeQuestions && (item.id == 1 || item.id == 2))
    }
}
