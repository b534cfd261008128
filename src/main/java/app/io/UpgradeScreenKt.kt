/*
 * Builds an upgrade screen in Compose with a title, a centered image and a list of feature lines,
 * all in white text, plus small helpers for hex digits, system bar appearance and screen size.
 * UpgradeScreen lays out the title and nests UpgradeFeatures, which renders each line through
 * FeatureItem with 12dp spacers between them. The helpers stand alone and share no state with the
 * composables.
 */
package app.io

import app.intro.compose.IconStyles

import android.app.Activity
import android.util.DisplayMetrics

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

@JvmField
val EMPTY_CHARS = charArrayOf()

@Composable
fun UpgradeScreen() {
    // statusBarsPadding keeps the title below the status bar, and the bottom padding leaves 32dp
    // under the content.
    Column(
        modifier = Modifier.padding(bottom = 32.dp).statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(32.dp))

        // Title
        Text(
            text = stringResource(2131951977),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = Color.White,
            fontSize = 24.sp,
            style = IconStyles.titleStyle,
        )


        // fillMaxSize gives this inner column the rest of the screen, so Arrangement.Center
        // centers the image and the feature list vertically in that space.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painter = painterResource(id = 2131231254),
                contentDescription = stringResource(2131952069),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                contentScale = ContentScale.Fit,
            )


            UpgradeFeatures()
        }

    }
}

@Composable
fun UpgradeFeatures() {

    Column(horizontalAlignment = Alignment.Start) {

        Text(
            text = "Upgrade to full access for:",
            color = Color.White,
            fontSize = 24.sp,
            style = IconStyles.titleStyle
        )

        Spacer(Modifier.height(12.dp))
        FeatureItem("")
        Spacer(Modifier.height(12.dp))
        FeatureItem(" • 30+ hazard perception clips")
        Spacer(Modifier.height(12.dp))
        FeatureItem(" • Mock exams with test analysis")
    }
}

@Composable
fun FeatureItem(text: String) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 19.sp,
        style = IconStyles.textStyle
    )
}

/**
 * Accepts both letter cases, so 'c' and 'C' both give 2 + 10 = 12, and it throws
 * IllegalArgumentException for any other character.
 */
fun hexDigitToInt(char: Char): Int {
    return when (char) {
        in '0'..'9' -> char - '0'
        in 'a'..'f' -> char - 'a' + 10
        in 'A'..'F' -> char - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $char")
    }
}

/**
 * Sets status and navigation bars together; passing true asks for dark bar icons that suit a light
 * background.
 */
fun Activity.setSystemBarsLight(light: Boolean) {
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = light
    controller.isAppearanceLightNavigationBars = light
}

/**
 * Divides the pixel diagonal by densityDpi to get inches; for example 1080x1920 at 480 dpi gives
 * sqrt(4852800) ≈ 2203 px, about 4.59 inches, so the result is true.
 */
fun Fragment.isSmallScreen(): Boolean {
    val metrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
    val heightPixels = metrics.heightPixels
    val widthPixels = metrics.widthPixels
    // Screen diagonal in inches below 5.
    return Math.sqrt((widthPixels * widthPixels + heightPixels * heightPixels).toDouble()) / metrics.densityDpi < 5.0
}
