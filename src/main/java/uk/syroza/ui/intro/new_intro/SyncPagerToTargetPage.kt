package uk.syroza.ui.intro.new_intro

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/**
 * Synchronizes the pager to the given target page by animating the scroll if the current page does not match.
 *
 * @param pagerState The state of the pager.
 * @param targetPage The page to which the pager should be animated.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun SyncPagerToTargetPage(
    pagerState: PagerState,
    targetPage: Int
) {
    // The guard means repeated calls with the page already shown start no animation.
    if (pagerState.currentPage != targetPage) {
        pagerState.animateScrollToPage(targetPage)
    }
}
