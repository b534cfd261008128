package categories

import uk.syroza.db.pojo.HazardMainCategory

/**
 * The hazard practice progress: the total percentage and the percentage of each main category.
 */
data class CategoriesBreakdownState(
    val totalProgress: Int,
    val categoryProgress: Map<HazardMainCategory, Int>,
)
