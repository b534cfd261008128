// Stand-in for MPAndroidChart's IMarker (com.github.PhilJay:MPAndroidChart): what the chart draws at a
// highlighted entry (see MarkerView).
package com.github.mikephil.charting.components

import android.graphics.Canvas
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

interface IMarker {
    /** Called with the highlighted entry before the marker is drawn. */
    fun refreshContent(e: Entry, highlight: Highlight)

    /** Draws the marker for the point at (posX, posY) in chart pixels. */
    fun draw(canvas: Canvas, posX: Float, posY: Float)
}
