package listeners

import data.model.EldaTixCategory

/**
 * What a road sign category row asks of its screen: open the category, or the paywall when it is
 * locked.
 */
interface CategoryListener {
    fun navigateToPurchase(category: EldaTixCategory)
}
