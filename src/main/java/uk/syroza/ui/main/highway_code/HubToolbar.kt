package uk.syroza.ui.main.highway_code

import uk.syroza.ui.main.common.ToolbarWithPercentage

/**
 * The hub's back button runs [action] (the toolbar's own setOnBackClick passes the clicked view).
 */
fun ToolbarWithPercentage.setOnBackClick(action: () -> Unit) = setOnBackClick { _ -> action() }
