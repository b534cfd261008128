/*
 * Renders the intro text block for the current page: a padded, horizontally centred column picks
 * one page text composable from the IntroState and passes it the size held in the matching State.
 * The caller owns the three states, so changing their values resizes the text without rebuilding
 * this object.
 */
package app.intro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import uk.syroza.ui.intro.new_intro.IntroState

/**
 * Holds one text size state per intro page; each is read during composition, so updates recompose
 * this content.
 */
class AnimatedIntroContent(
    private val firstPageState: State<TextUnit>,
    private val secondPageState: State<TextUnit>,
    private val thirdPageState: State<TextUnit>,
) {

    @Composable
    operator fun invoke(state: IntroState) {
        Column(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the state for the page being shown is read here, so changes to the other two
            // sizes do not recompose this column.
            when (state) {
                IntroState.INTRO -> IntroPageText(firstPageState.value)
                IntroState.TOUR -> TourPageText(secondPageState.value)
                IntroState.UPGRADE -> UpgradePageText(thirdPageState.value)
            }
        }
    }
}
