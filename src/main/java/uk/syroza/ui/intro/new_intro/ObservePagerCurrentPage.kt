package uk.syroza.ui.intro.new_intro

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

/**
 * Observes the current page of the [pagerState] and invokes the given [onPageChange] lambda with the current page index.
 *
 * @param pagerState The state of the pager.
 * @param onPageChange A lambda to handle page change events.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun ObservePagerCurrentPage(
    pagerState: PagerState,
    onPageChange: (Int) -> Unit
) {
    // collect only returns when the caller's coroutine is cancelled. snapshotFlow emits the
    // current page first, then only when it changes.
    snapshotFlow { pagerState.currentPage }.collect { page ->
        onPageChange(page)
    }
}
