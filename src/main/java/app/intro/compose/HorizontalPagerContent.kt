/*
 * Maps a pager index to its page: 0 intro, 1 tour, 2 upgrade; any other index renders nothing.
 */
package app.intro.compose

import androidx.compose.runtime.Composable
import app.io.UpgradeScreen

class HorizontalPagerContent {

    @Composable
    operator fun invoke(page: Int) {
        when (page) {
            0 -> IntroPage()
            1 -> TourPage()
            2 -> UpgradeScreen()
        }
    }
}
