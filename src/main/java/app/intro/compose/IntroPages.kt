package app.intro.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.syroza.R

/**
 * Pager page 0 (INTRO): title, then three features over the banner. Written as Compose source from
 * the decompiled SecondaryInfoContent of app/delegate/viewbinding/MediaUtils.kt.
 */
@Composable
fun IntroPage() {
    Column(
        modifier = Modifier.padding(bottom = 32.dp).statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(2131952401),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = Color.White,
            fontSize = 24.sp,
            style = IconStyles.titleStyle,
        )
        Box(
            modifier = Modifier
                .graphicsLayer(scaleX = 1.1f, scaleY = 1.1f)
                .paint(painterResource(2131231153))
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 77.dp).fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                IntroFeatureItem(2131231242, stringResource(2131951702))
                Spacer(Modifier.height(12.dp))
                IntroFeatureItem(2131231243, stringResource(2131952061))
                Spacer(Modifier.height(12.dp))
                IntroFeatureItem(2131231244, stringResource(2131951671))
            }
        }
    }
}

/**
 * Pager page 1 (TOUR): invites the user to the voice tutorial that the TOUR button opens.
 */
@Composable
fun TourPage() {
    Column(
        modifier = Modifier.padding(bottom = 32.dp).statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.intro_tour_title),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = Color.White,
            fontSize = 24.sp,
            style = IconStyles.titleStyle,
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.intro_tour),
                contentDescription = stringResource(R.string.intro_tour_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * One feature line of an intro page: its icon, then its text.
 */
@Composable
fun IntroFeatureItem(icon: Int, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        Text(text = text, color = Color.White, fontSize = 16.sp, style = IconStyles.textStyle)
    }
}

// The texts below the pager, one per page; AnimatedIntroContent passes each its current size.

@Composable
fun IntroPageText(fontSize: TextUnit) {
    Text(text = stringResource(R.string.intro_page_text), color = ColorPalette.secondaryColor, fontSize = fontSize, style = IconStyles.titleStyle)
}

@Composable
fun TourPageText(fontSize: TextUnit) {
    Text(text = stringResource(R.string.intro_tour_text), color = ColorPalette.secondaryColor, fontSize = fontSize, style = IconStyles.titleStyle)
}

@Composable
fun UpgradePageText(fontSize: TextUnit) {
    Text(text = stringResource(R.string.intro_upgrade_text), color = ColorPalette.secondaryColor, fontSize = fontSize, style = IconStyles.titleStyle)
}
