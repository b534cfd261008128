package uk.syroza.ui.intro.new_intro

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/**
 * Synchronizes the pager's current page with the provided [IntroState].
 *
 * If the current page does not match the target page determined by [introState],
 * it animates the pager to the new page.
 *
 * @param introState The current state of the introduction.
 * @param pagerState The state of the pager to be updated.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun SyncPagerToIntroState(
    introState: IntroState,
    pagerState: PagerState
) {
    // Each state maps to a fixed page index, so the pager needs at least three pages.
    val targetPage = when (introState) {
        IntroState.INTRO -> 0
        IntroState.TOUR -> 1
        IntroState.UPGRADE -> 2
    }
    // When the pager already shows the target page, no scroll animation is started.
    if (pagerState.currentPage != targetPage) {
        pagerState.animateScrollToPage(targetPage)
    }
}
