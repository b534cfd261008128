package app.eldatix

import data.model.EldaTixCategory

/**
 * Pairs a category with whether it is shown as blocked.
 */
data class RoadSignUiCategory(
    val roadSingsCategory: EldaTixCategory,
    val isBlocked: Boolean,
)
{
    /** The category under the name the category list reads it by. */
    val eldaTixCategory: EldaTixCategory
        get() = roadSingsCategory
}
