// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart): the entry a touch picked:
// its values, its data set and where it is drawn.
package com.github.mikephil.charting.highlight

class Highlight(
    val x: Float,
    val y: Float,
    val dataSetIndex: Int,
) {
    /** Where the entry is drawn, in chart pixels. */
    var drawX = 0f
        internal set
    var drawY = 0f
        internal set
}
