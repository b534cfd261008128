package eldatix

/** The road sign category list's adapter under the name DispatchingLambda (kind 14) uses. */
typealias EldaTixAdapter = ui.eldatix.category.RoadSignCategoryAdapter
