/*
 * Pairs a hazard main category and an optional DVSA category with passed and total counts.
 */
package app.exam.models

import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory

data class HazardCategoryScore(
    val mainCategory: HazardMainCategory,
    val dvsaCategory: HazardDvsaCategory?,
    val passed: Int,
    val total: Int,
)
