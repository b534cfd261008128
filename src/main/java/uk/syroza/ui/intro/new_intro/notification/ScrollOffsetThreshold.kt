package uk.syroza.ui.intro.new_intro.notification

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.TextUnit

// Shrinks the text size by 10% while the measured value stays below the threshold.
private fun shrinkTextSizeIfBelowThreshold(
    textSize: MutableState<TextUnit>,
    measuredValue: FloatState,
    threshold: Float,
) {
    if (measuredValue.floatValue < threshold) {
        // Each call shrinks again, so repeated calls compound: 20sp becomes 18sp, then 16.2sp.
        textSize.value = textSize.value * 0.9f
    }
}
