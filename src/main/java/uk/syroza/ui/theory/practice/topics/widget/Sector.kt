/*
 * Draws a circular progress wedge: a light oval filling the view, then a red pie slice from twelve
 * o'clock that sweeps sweepAngle degrees clockwise, joined to the centre.
 */
package uk.syroza.ui.theory.practice.topics.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class Sector(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {
    /**
     * Degrees, where 90 fills the top-right quarter and 360 the whole oval; it is a plain field
     * with no invalidate call, so a new value shows only on the next redraw.
     */
    var sweepAngle = 0f
    val arcPaint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
    }
    val bgPaint = Paint().apply {
        color = 0xFFDEEEFC.toInt()
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)
        canvas.drawArc(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            -90f,
            sweepAngle,
            true,
            arcPaint
        )
    }
}
