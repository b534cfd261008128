// Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart): range, grid and axis
// line settings shared by XAxis and YAxis.
package com.github.mikephil.charting.components

import android.graphics.Color

abstract class AxisBase : ComponentBase() {
    var gridColor = Color.GRAY

    /** Grid line width in dp. */
    var gridLineWidth = 1f
    var axisLineColor = Color.GRAY
    var labelCount = 6

    internal var drawAxisLine = true
    internal var drawGridLines = true
    internal var customMinimum: Float? = null
    internal var customMaximum: Float? = null

    /** Setting it fixes the lower end of the axis; otherwise it follows the data. */
    var axisMinimum: Float
        get() = customMinimum ?: 0f
        set(value) { customMinimum = value }

    /** Setting it fixes the upper end of the axis; otherwise it follows the data. */
    var axisMaximum: Float
        get() = customMaximum ?: 0f
        set(value) { customMaximum = value }

    fun setDrawAxisLine(enabled: Boolean) { drawAxisLine = enabled }

    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }
}
