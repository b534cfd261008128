package app.intro.compose

import androidx.compose.runtime.Composable
import app.io.UpgradeScreen
import app.delegate.viewbinding.MediaUtils
import navigation.NavigationHelper

class HorizontalPagerContent {

    @Composable
    operator fun invoke(page: Int) {
        // Pages outside 0 to 2 render nothing, and this order sets the pager order.
        when (page) {
            0 -> MediaUtils.CAReviewDialog()
            1 -> NavigationHelper.DndDialog2()
            2 -> UpgradeScreen()
        }
    }
}
