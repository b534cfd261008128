package uk.syroza.ui.hazard.practice.licensed

import hazard.HazardCategoryWithProgress
import hazard.HazardViewModel

/** The DVSA categories screen's view model (SwitchingProvider case 6). */
typealias DvsaLicensedCategoriesListFragmentViewModel = HazardViewModel

/** A row of the DVSA categories list. */
typealias RecyclerViewItem = HazardCategoryWithProgress
