package app.intro.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

/**
 * Stores the measured height of the intro button, as Modifier.onSizeChanged reports it.
 */
class SetSliderValueAction(private val state: MutableFloatState) : (IntSize) -> Unit {

    /**
     * Example: a size of 300 x 20 stores 20.0f. The height is the low 32 bits of the packed size.
     */
    override fun invoke(size: IntSize) {
        state.floatValue = size.height.toFloat()
    }
}
