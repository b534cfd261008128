package app.intro.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

object IconStyles {
    // Both styles share the secondary color and the centred alignment, and only the font
    // resource differs.
    val titleStyle = TextStyle(color = ColorPalette.secondaryColor, fontFamily = FontFamily(Font(2131296256)), textAlign = TextAlign.Center)
    val textStyle = TextStyle(color = ColorPalette.secondaryColor, fontFamily = FontFamily(Font(2131296259)), textAlign = TextAlign.Center)
}
