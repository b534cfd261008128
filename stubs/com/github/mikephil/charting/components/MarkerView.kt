// Stand-in for MPAndroidChart's MarkerView (com.github.PhilJay:MPAndroidChart): an IMarker made from a
// layout. Subclasses fill their views in refreshContent (calling super, which measures the view);
// draw puts it centred above the point, kept inside the chart (chartView).
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context), IMarker {

    var chartView: LineChart? = null

    init {
        if (layoutResource != 0) {
            val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
            inflated.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(spec, spec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        var x = posX - width / 2f
        var y = posY - height
        chartView?.let { chart ->
            x = x.coerceIn(0f, maxOf(0f, chart.width - width.toFloat()))
            if (y < 0f) y = posY
            y = y.coerceAtMost(maxOf(0f, chart.height - height.toFloat()))
        }
        val saved = canvas.save()
        canvas.translate(x, y)
        draw(canvas)
        canvas.restoreToCount(saved)
    }
}
