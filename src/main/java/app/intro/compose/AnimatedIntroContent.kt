package app.intro.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.syroza.ui.intro.new_intro.IntroState
import format.DurationFormatter
import cards.CardHighlighter
import forms.FormViewBinders
import units.PageValue

/**
 * Holds one PageValue state per intro page; each is read during composition, so updates recompose
 * this content.
 */
class AnimatedIntroContent(
    private val firstPageState: State<PageValue>,
    private val secondPageState: State<PageValue>,
    private val thirdPageState: State<PageValue>,
) {

    @Composable
    operator fun invoke(state: IntroState) {
        Column(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the page for the current IntroState is composed; the other pages are not kept
            // in composition.
            when (state) {
                IntroState.INTRO -> FormViewBinders.FragmentTheoryPracticeAdapter(firstPageState.value.value)
                IntroState.POOR_CONVERTERS -> DurationFormatter.MarkedQuestionsAdapter(secondPageState.value.value)
                IntroState.GET_SUPERCHARGED -> CardHighlighter.GetSuperchargedModalUtil(thirdPageState.value.value)
            }
        }
    }
}
