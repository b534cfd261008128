// Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart): the entries of one line
// and how it is drawn (colours, width, curve mode, dashes, fill, circles, values, highlight).
package com.github.mikephil.charting.data

import android.graphics.Color

class LineDataSet(entries: List<Entry>, val label: String?) {

    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /** The entries, sorted by x as the library keeps them. */
    val entries: List<Entry> = entries.sortedBy { it.x }

    /** Line colours; the line is drawn in the first. */
    var colors: MutableList<Int> = mutableListOf(Color.rgb(140, 234, 255))

    /** The first colour; setting it makes it the only one. */
    var color: Int
        get() = colors.firstOrNull() ?: Color.BLACK
        set(value) { colors = mutableListOf(value) }

    /** Line width in dp, 0..10. */
    var lineWidth = 2.5f
        set(value) { field = value.coerceIn(0f, 10f) }

    var mode = Mode.LINEAR
    var valueTextColor = Color.BLACK
    var highLightColor = Color.rgb(255, 187, 115)
    var isHighlightEnabled = true
    var fillColor = Color.rgb(140, 234, 255)
    var fillAlpha = 85
    var circleColor = Color.rgb(140, 234, 255)

    /** Circle radius in dp. */
    var circleRadius = 4f

    internal var drawValues = true
    internal var drawCircles = true
    internal var drawCircleHole = true
    internal var drawFilled = false
    internal var drawHighlightIndicators = true
    internal var dash: FloatArray? = null
    internal var dashPhase = 0f

    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
    fun setDrawCircles(enabled: Boolean) { drawCircles = enabled }
    fun setDrawCircleHole(enabled: Boolean) { drawCircleHole = enabled }
    fun setDrawFilled(filled: Boolean) { drawFilled = filled }
    fun setDrawHighlightIndicators(enabled: Boolean) { drawHighlightIndicators = enabled }

    /** Dashes of lineLength dp, gaps of spaceLength dp, starting at phase. */
    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dash = floatArrayOf(lineLength, spaceLength)
        dashPhase = phase
    }

    fun disableDashedLine() { dash = null }
}
