/*
 * Compose pieces of the notification screen: a header with a close icon, a title and a banner of
 * three feature items, plus a title and a description that the caller places. None of them holds
 * state; the only thing passed back up is the close click, through onCloseClicked.
 * NotificationTitle takes its font size from the caller, while the header's title and the
 * description use fixed sizes.
 */
package uk.syroza.ui.intro.new_intro.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.intro.compose.ColorPalette
import app.intro.compose.IconStyles
import app.intro.compose.IntroFeatureItem
import uk.syroza.R

/**
 * Top of the notification screen: the close icon, the title and three reasons to turn
 * notifications on over the banner. Written as Compose source from the decompiled CloseButton of
 * app/delegate/viewbinding/MediaUtils.kt.
 */
@Composable
fun NotificationHeader(onCloseClicked: () -> Unit) {
    // The 32dp bottom padding separates the header from what follows; the children are centred,
    // except the icon, which aligns itself to the end.
    Column(
        modifier = Modifier.padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here: the clip comes before clickable so the press ripple is
        // round, and the padding and status bar inset come after clickable, so they widen the tap
        // area and push the icon below the status bar.
        Icon(
            painter = painterResource(2131231196),
            contentDescription = "Close icon",
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .align(Alignment.End)
                .clickable { onCloseClicked() }
                .padding(16.dp)
                .statusBarsPadding(),
            tint = Color.White,
        )
        // The explicit 24sp overrides any size set in titleStyle.
        Text(
            text = stringResource(2131952346),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = Color.White,
            fontSize = 24.sp,
            style = IconStyles.titleStyle,
        )
        // The 1.1 scale applies only when drawing, so the banner and its items draw 10 percent
        // larger around the centre while layout uses the unscaled size.
        Box(
            modifier = Modifier
                .graphicsLayer(scaleX = 1.1f, scaleY = 1.1f)
                .paint(painterResource(2131231153))
        ) {
            // fillMaxSize lets Arrangement.Center centre the items vertically within the box.
            Column(
                modifier = Modifier.padding(horizontal = 77.dp).fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Spacers sit only between items, so no gap follows the last one.
                IntroFeatureItem(2131231246, stringResource(2131952370))
                Spacer(Modifier.height(12.dp))
                IntroFeatureItem(2131231247, stringResource(2131952289))
                Spacer(Modifier.height(12.dp))
                IntroFeatureItem(2131231248, stringResource(2131952398))
            }
        }
    }
}

/**
 * The question of the screen; NotificationScreen lowers [fontSize] while the button label needs
 * more than one line.
 */
@Composable
fun NotificationTitle(fontSize: TextUnit) {
    Text(
        text = stringResource(R.string.notification_optin_title),
        color = ColorPalette.secondaryColor,
        fontSize = fontSize,
        style = IconStyles.titleStyle,
    )
}

/**
 * Fixed at 16sp with 20dp side padding; unlike the title, it takes no size from the caller.
 */
@Composable
fun NotificationDescription() {
    Text(
        text = stringResource(R.string.notification_optin_description),
        modifier = Modifier.padding(horizontal = 20.dp),
        color = ColorPalette.secondaryColor,
        fontSize = 16.sp,
        style = IconStyles.textStyle,
    )
}
