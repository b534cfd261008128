/*
 * Draws a horizontal bar whose filled part shows a gradient drawable's colours and whose remainder
 * shows the same shape tinted one flat colour. setFillRatio takes a percentage and triggers a
 * redraw, onLayout makes the stroke as thick as the view, onDraw renders the drawable to a bitmap
 * once and reuses it, and onDetachedFromWindow recycles that bitmap.
 */
package uk.syroza.ui.theory.common.test.result.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import uk.syroza.R

internal class ResultPassGradient(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val maskPaint = Paint().apply {
        // SRC_IN keeps the bitmap's pixels only where the layer already holds the white stroke,
        // cutting the gradient to the filled length.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private val tintPaint = Paint().apply {
        colorFilter = PorterDuffColorFilter(0xffd3dae3.toInt(), PorterDuff.Mode.SRC_IN)
    }

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    private var fillRatio = 0f
    private var cachedBitmap: Bitmap? = null

    fun setFillRatio(percentage: Int) {
        // For example 86 becomes 0.86, so the stroke ends at 86% of the canvas width.
        this.fillRatio = percentage / 100f
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokePaint.strokeWidth = height.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        // The bitmap is sized at the first draw and is kept until detach, even if the view's size
        // changes.
        val gradientDrawable = cachedBitmap ?: bitmap.also { cachedBitmap = it }
        gradientDrawable ?: return

        canvas.drawBitmap(gradientDrawable, 0f, 0f, tintPaint)
        // The offscreen layer confines the SRC_IN mask to the stroke, leaving the tinted track
        // drawn beneath untouched.
        canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null)
        canvas.drawLine(5f, y, canvas.width * fillRatio, y, strokePaint)
        canvas.drawBitmap(gradientDrawable, 0f, 0f, maskPaint)
        canvas.restore()
    }

    // The gradient drawable rendered at the view's current size
    private val bitmap: Bitmap
            get() =
                context.getDrawable(R.drawable.bg_pass_gradient_fill)!!
                    .apply { setBounds(0, 0, width, height) }
                    .toBitmap(width, height)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cachedBitmap?.recycle()
        cachedBitmap = null
    }
}
