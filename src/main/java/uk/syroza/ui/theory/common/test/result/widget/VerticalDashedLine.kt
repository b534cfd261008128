/*
 * Draws a vertical dashed line across the view's full width, reading its colour and three pixel
 * sizes from styled attributes once at construction. Going by the code, thickness is the height of
 * each drawn rectangle and dashLength is the gap between rectangles.
 */
package uk.syroza.ui.theory.common.test.result.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.di.AttrStyleables

internal class VerticalDashedLine(
    context: Context,
    attributes: AttributeSet
) : View(context, attributes) {

    private val dashPaint = Paint()

    private val startOffset: Float

    private val thickness: Float

    private val dashLength: Float

    init {
        context.obtainStyledAttributes(
            attributes,
            AttrStyleables.VerticalDashedLine,
            0, 0
        ).apply {
            dashPaint.color = getColor(0, Color.BLACK)
            dashLength = getDimensionPixelOffset(2, 10).toFloat()
            thickness = getDimensionPixelOffset(1, 10).toFloat()
            startOffset = getDimensionPixelOffset(3, 10).toFloat()
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var startY = startOffset
        var endY: Float

        // With startOffset 10, thickness 10, dashLength 10 and height 45, rectangles cover 10 to
        // 20 and 30 to 40; the last one may run past the bottom.
        while (startY < height) {
            endY = startY + thickness
            canvas.drawRect(0f, startY, width.toFloat(), endY, dashPaint)
            startY = endY + dashLength
        }
    }
}
