// Stand-in for MPAndroidChart's ComponentBase (com.github.PhilJay:MPAndroidChart): what every chart
// part (axes, legend, description) has: enabled, typeface, text colour and size.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface

abstract class ComponentBase {
    var isEnabled = true
    var typeface: Typeface? = null
    var textColor = Color.BLACK

    /** Text size in dp. */
    var textSize = 10f
}
