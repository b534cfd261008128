package categoryactions

import hazard.HazardCategoryWithProgress
import uk.syroza.ui.hazard.practice.licensed.DvsaLicensedCategoriesListFragment

/**
 * A tap on a DVSA category row: the category's clips open. kind is the merge id and is not read.
 */
class CategoryActions(val fragment: DvsaLicensedCategoriesListFragment, val kind: Int) : (HazardCategoryWithProgress) -> Unit {
    override fun invoke(item: HazardCategoryWithProgress) {
        fragment.onCategoryClicked(item)
    }
}
