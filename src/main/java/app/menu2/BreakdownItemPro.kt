package app.menu2

/**
 * Whether this ContentStack breakdown offer is switched on (its is_enabled flag); no offer at all
 * counts as off. The home screen shows its breakdown offer by it (premiumState).
 */
fun BreakdownItem?.isPro(): Boolean = this?.data?.isEnabled == true
