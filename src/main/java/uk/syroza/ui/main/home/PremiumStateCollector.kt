/*
 * Passes each premiumPurchased value to setProFeature until the collecting coroutine is cancelled.
 */
package uk.syroza.ui.main.home

suspend fun BaseHomeFragment.collectPremiumState() {
    contentDao.premiumPurchased.asFlow()
        .collect { isPremium ->
            setProFeature(isPremium)
        }
}
