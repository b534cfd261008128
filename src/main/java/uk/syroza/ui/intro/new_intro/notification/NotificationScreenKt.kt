/*
 * Builds a full-screen notification prompt in Compose, with a header area at the top and a white
 * bottom panel holding the title, a description and a wide rounded action button. The button and
 * the title share state: the button reports its measured text height, and an effect keyed on that
 * height lowers the title font size by 1sp whenever the text is taller than one 35dp line. Taps on
 * close and on the button go straight to the two callbacks.
 */
@file:JvmName("NotificationScreenKt")

package uk.syroza.ui.intro.new_intro.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.intro.compose.ColorPalette.primaryColor as IntroBackground
import app.intro.compose.ColorPalette.buttonColor as IntroButtonBackground
import app.intro.compose.IconStyles.titleStyle as IntroButtonTextStyle

@Composable
fun NotificationScreen(onCloseClicked: () -> Unit, onButtonClicked: () -> Unit) {
    // This is one line of button text in pixels, and it is the threshold for the title shrink. At
    // a density of 3 it is 105px.
    val singleLineHeight = with(LocalDensity.current) { 35.dp.toPx() }
    // The state starts at the threshold, so the first effect run leaves the title alone before the
    // button has been measured.
    val buttonHeight = remember { mutableFloatStateOf(singleLineHeight) }
    var titleFontSize by remember { mutableStateOf(28.sp) }

    // The effect reruns only when the reported height changes, so each new height above the
    // threshold costs one step. For example, a report of 140px against 105px turns 28sp into 27sp,
    // and the title stays at that size until a different height arrives.
    LaunchedEffect(buttonHeight.value) {
        // Shrinks the title while the button label needs more room than a single line
        if (buttonHeight.floatValue > singleLineHeight) {
            titleFontSize = (titleFontSize.value - 1).sp
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(IntroBackground)
            .statusBarsPadding()
    ) {
        // This column takes 75% of the height left after the status bar inset, and the bottom
        // panel takes the other 25%.
        Column(
            modifier = Modifier
                .fillMaxHeight(0.75f)
                .fillMaxWidth()
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                NotificationHeader(onCloseClicked)
                // Rounded top edge of the white panel below
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(32.dp)
                        .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                        .background(Color.White)
                )
            }
        }
        // SpaceBetween keeps the title at the top of the panel and the description and button at
        // the bottom, with any spare height between them.
        Column(
            modifier = Modifier
                .fillMaxHeight(0.25f)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Color.White)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NotificationTitle(fontSize = titleFontSize)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(8.dp))
                NotificationDescription()
                // The order of the modifiers matters here. The outer 16dp acts as a margin, and
                // the clip comes before clickable so the ripple stays inside the rounded shape.
                // onSizeChanged comes last, so it reports the height of the text alone, without
                // either padding.
                Text(
                    text = stringResource(2131952426),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(30.dp))
                        .clickable { onButtonClicked() }
                        .background(IntroButtonBackground)
                        .padding(10.dp)
                        .onSizeChanged { buttonHeight.floatValue = it.height.toFloat() },
                    color = Color.White,
                    fontSize = 16.sp,
                    style = IntroButtonTextStyle
                )
            }
        }
    }
}
