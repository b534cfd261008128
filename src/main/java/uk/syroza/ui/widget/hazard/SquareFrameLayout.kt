/*
 * Measures itself as a square, taking the side length from the incoming specs and measuring its
 * children at exactly that size.
 */
package uk.syroza.ui.widget.hazard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class SquareFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // No size given on either axis: measure normally, then square to the smaller side
        if (width == 0 && height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val s = Math.min(getMeasuredWidth(), getMeasuredHeight())
            setMeasuredDimension(s, s)
            return
        }

        // When one side is zero, the other side is used, so 300 by 0 gives 300. Otherwise the
        // smaller side wins, so 300 by 500 gives 300. The spec mode is not read.
        val size = if (width == 0 || height == 0) {
            Math.max(width, height)
        } else {
            Math.min(width, height)
        }

        val newSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(newSpec, newSpec)
    }
}
