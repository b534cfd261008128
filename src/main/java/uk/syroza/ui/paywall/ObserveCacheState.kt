/*
 * Shows or hides the free breakdown text for each Boolean emitted by the mapped cache-state flow.
 */
package uk.syroza.ui.paywall

import kotlinx.coroutines.flow.collectLatest
import app.flow2.MappedFlow

internal suspend fun PaywallDialogFragment.observeCacheState() {
    MappedFlow<Boolean>(contentStackManager.cacheState, 1).collectLatest { startedOrResumed ->
        showFreeBreakdown(startedOrResumed)
    }
}
