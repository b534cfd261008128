package app.intro.compose

import androidx.compose.ui.graphics.Color

object ColorPalette {
    // Each value is converted once at class initialization and then shared by every reader.
    val primaryColor = Color(4294529288L)
    val secondaryColor = Color(4282861386L)
    val inactiveColor = Color(4293389552L)
    val buttonColor = Color(4284066036L)
}
