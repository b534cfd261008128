/*
 * Draws a strip of numbered colored sections with flag markers on top. Each start in flagSpans
 * gets a section of the shared width, filled in the color list's order. A flag is then centered at
 * each fraction in markerPositions, which HazardVideoPlayer in this document fills with tap times.
 * The flag bitmap exists only between attach and detach, and onDraw reads it.
 */
package uk.syroza.ui.widget.hazard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.content.ContextCompat
import uk.syroza.R

class HazardMarkerStrip(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Fractions of the view width, where 0 is the left edge and 1 the right. The list is appended
     * to from outside, and each entry is drawn as one flag.
     */
    val markerPositions = mutableListOf<Float>()
    private val colors = listOf(0xFFC9E3FB, 0xFFD4E9FC, 0xFFDFEEFD, 0xFFE9F4FD, 0xFFF4F9FE)
    private val paint = Paint()
    private lateinit var flagBitmap: Bitmap

    private val textPaint = Paint().apply {
        color = 0xFF1A5889.toInt()
        isAntiAlias = true
    }

    private val textBounds = Rect()

    init {
        textPaint.textSize = resources.getDimensionPixelSize(R.dimen.small_text_size).toFloat()
    }

    // Start positions of the scoring sections and the width of each section
    var flagSpans: Pair<List<Float>, Float>? = null

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Built once per attach at 40 by 40 px, so each frame only copies a ready bitmap.
        flagBitmap = scaledBitmap(
            ContextCompat.getDrawable(context, R.drawable.ic_flag)!!,
            40,
            40,
            4
        )
    }

    /** The drawable drawn at width x height; flags is toBitmap's default-argument mask (4: no config given). */
    private fun scaledBitmap(drawable: Drawable, width: Int, height: Int, flags: Int): Bitmap =
        drawable.toBitmap(width, height)

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flagBitmap.recycle()
    }

    public override fun onDraw(canvas: Canvas) {
        if (flagSpans != null) {
            val sectionWidth = flagSpans!!.second

            flagSpans!!.first.forEachIndexed { index, startX ->
                paint.color = colors[index].toInt()
                canvas.drawRect(startX, 0f, startX + sectionWidth, height.toFloat(), paint)

                // Labels count down: with five colors, index 0 shows 5 and index 4 shows 1.
                val text = (colors.size - index).toString()
                textPaint.getTextBounds(text, 0, text.length, textBounds)
                val textX = startX + (sectionWidth - textBounds.width()) / 2
                // Centers the digit vertically: with height 60 and text bounds 20 tall, the
                // baseline lands at 40.
                val textY = height - (height - textBounds.height()) / 2f
                canvas.drawText(text, textX, textY, textPaint)
            }
        }

        val flagWidthHalf = flagBitmap.width / 2f
        markerPositions.forEach { position ->
            val iconX = width * position - flagWidthHalf
            canvas.drawBitmap(flagBitmap, iconX, 0f, null)
        }
    }
}
