package app.eldatix

import data.model.EldaTixCategory

/**
 * Pairs a category with whether it is shown as blocked.
 */
data class RoadSignUiCategory(
    val roadSingsCategory: EldaTixCategory,
    val isBlocked: Boolean,
)
