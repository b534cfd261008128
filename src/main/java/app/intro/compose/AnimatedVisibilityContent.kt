/*
 * Draws a clickable sign-in label that forwards each tap to the onClick callback given at
 * construction, using the intro secondary colour, the intro text style and a fixed 16sp size.
 */
package app.intro.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.intro.compose.ColorPalette.secondaryColor as IntroTextColor
import app.intro.compose.IconStyles.textStyle as IntroTextStyle
import uk.syroza.R

class AnimatedVisibilityContent(
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Clip comes before clickable, so the press ripple stays inside the 8 percent rounded
        // corners; padding comes after clickable, so the padded area also takes taps.
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(8))
                .clickable { onClick.invoke() }
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.sign_in),
            color = IntroTextColor,
            fontSize = 16.sp,
            style = IntroTextStyle,
        )
    }
}
