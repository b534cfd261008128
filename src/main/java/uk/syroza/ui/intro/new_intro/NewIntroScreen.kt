@file:JvmName("NewIntroScreenKt")

package uk.syroza.ui.intro.new_intro

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.intro.compose.AnimatedIntroContent
import app.intro.compose.AnimatedVisibilityContent
import app.intro.compose.ColorPalette
import app.intro.compose.HorizontalPagerContent
import app.intro.compose.IconStyles
import app.intro.compose.SetSliderValueAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Compose source of the new intro screen. The first commit held these three functions as
// compiled Compose output (explicit composer calls under obfuscated names). The Compose compiler
// plugin turns this source back into that form, with the JVM signatures that IntroComposeContent
// and the restart lambdas (IntroScreenAction, IntroDialogAction, NotificationDialogAction) call,
// and generates its own restart lambdas and pager content holder (ComposableCache's role).

/**
 * Page indices follow the declaration order of IntroState: INTRO 0, TOUR 1, UPGRADE 2.
 * PageIndicators draws its dots in the same order, so the two must change together.
 */
fun scrollPagerToState(state: IntroState, scope: CoroutineScope, pagerState: PagerState): Unit {
    val target = when (state) {
        IntroState.INTRO -> 0
        IntroState.TOUR -> 1
        IntroState.UPGRADE -> 2
    }
    // The scroll runs in a coroutine launched on the given scope, so this returns before the pager
    // reaches the target page.
    scope.launch { SyncPagerToTargetPage(pagerState, target) }
    return Unit
}

@Composable
fun NewIntroContent(
    state: IntroState,
    onPageSelected: (Int) -> Unit,
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onSkipClicked: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(ColorPalette.primaryColor, RectangleShape)) {

        // Top part: pager and close icon
        // The 0.67 here and the 0.33 for the bottom part add up to 1, and both parts sit in the
        // same outer box.
        Column(modifier = Modifier.fillMaxHeight(0.67f).fillMaxWidth()) {
            val coroutineScope = rememberCoroutineScope()
            val pagerState = rememberPagerState { 3 }
            // Reports every page the pager settles on, so swiping updates the intro state.
            LaunchedEffect(pagerState) {
                ObservePagerCurrentPage(pagerState, onPageSelected)
            }
            // Restarts when state changes, and scrolls the pager to the page of the new state.
            LaunchedEffect(state) {
                SyncPagerToIntroState(state, pagerState)
            }
            // After every composition the pager is also sent to the page of the current state.
            SideEffect {
                scrollPagerToState(state, coroutineScope, pagerState)
            }
            Box(modifier = Modifier.fillMaxSize()) {
                HorizontalPager(state = pagerState) { page ->
                    HorizontalPagerContent()(page)
                }
                Icon(
                    painter = painterResource(2131231196),
                    contentDescription = "Close icon",
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .align(Alignment.TopEnd)
                        .clickable { onCloseClicked() }
                        .padding(16.dp)
                        .statusBarsPadding(),
                    tint = Color.White,
                )
                // Rounded top edge of the white panel below
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(32.dp)
                        .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                        .background(Color.White, RectangleShape)
                )
            }
        }

        // Bottom part: texts, page indicators, skip and action button
        Column(
            modifier = Modifier
                .fillMaxHeight(0.33f)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Color.White, RectangleShape)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The height of a single line of button text. This value only seeds buttonHeight when
            // the slot is first filled; later changes reach the height only through the effect
            // keyed below.
            val singleLineHeight = with(LocalDensity.current) { 35.dp.toPx() }
            val buttonHeight = remember { mutableFloatStateOf(singleLineHeight) }
            // The three text sizes (24, 28 and 20) are built once per slot and never rebuilt
            // afterwards.
            val mediumTextSize = remember { mutableStateOf(24.sp) }
            val largeTextSize = remember { mutableStateOf(28.sp) }
            val smallTextSize = remember { mutableStateOf(20.sp) }
            // Reading the height here makes the effect below restart whenever the measured button
            // height changes. SetSliderValueAction writes that height back into the same state.
            val currentHeight = buttonHeight.floatValue
            LaunchedEffect(currentHeight) {
                ShrinkIntroTextSize(singleLineHeight, state, mediumTextSize, largeTextSize, smallTextSize, buttonHeight)
            }
            AnimatedContent(targetState = state) { targetState ->
                AnimatedIntroContent(mediumTextSize, largeTextSize, smallTextSize)(targetState)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(Modifier.height(8.dp))
                Box(modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 16.dp)) {
                    PageIndicators(this, state)
                    Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                        // The skip content is shown on every page except INTRO.
                        androidx.compose.animation.AnimatedVisibility(visible = state != IntroState.INTRO) {
                            AnimatedVisibilityContent(onSkipClicked)()
                        }
                    }
                }
                Spacer(Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .height(45.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(30))
                        .clickable { onButtonClicked() }
                        .background(ColorPalette.buttonColor, RectangleShape)
                        .onSizeChanged(remember { SetSliderValueAction(buttonHeight) }),
                    contentAlignment = Alignment.Center,
                ) {
                    // This picks the text by ordinal, whereas scrollPagerToState matches named
                    // values. Reordering IntroState would swap the button labels here but not the
                    // pages.
                    val buttonText = when (state.ordinal) {
                        0 -> stringResource(2131951979)
                        1 -> stringResource(2131952460)
                        2 -> stringResource(2131951976)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Text(
                        text = buttonText,
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = IconStyles.titleStyle,
                    )
                }
            }
        }
    }
}

@Composable
fun PageIndicatorDot(selected: Boolean) {
    Box(
        modifier = Modifier
            .size(8.dp)
            .clip(RoundedCornerShape(50))
            .background(
                if (selected) ColorPalette.primaryColor else ColorPalette.inactiveColor,
                RectangleShape
            )
    )
}

@Composable
fun PageIndicators(boxScope: BoxScope, state: IntroState) {
    Row(
        modifier = with(boxScope) { Modifier.align(Alignment.Center) },
        horizontalArrangement = Arrangement.spacedBy(30.dp),
    ) {
        // state always holds exactly one of the three values, so exactly one dot is selected.
        PageIndicatorDot(state == IntroState.INTRO)
        PageIndicatorDot(state == IntroState.TOUR)
        PageIndicatorDot(state == IntroState.UPGRADE)
    }
}
