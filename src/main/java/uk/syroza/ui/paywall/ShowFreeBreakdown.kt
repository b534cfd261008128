/*
 * Sets the visibility of the free breakdown text from the given flag.
 */
package uk.syroza.ui.paywall

import androidx.core.view.isVisible

internal fun PaywallDialogFragment.showFreeBreakdown(visible: Boolean) {
    binding.freeBreakdownText.isVisible = visible
}
