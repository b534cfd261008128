// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart): a View that draws the
// LineData it is given: the left/right value axes with grid lines and labels, the x axis, each data
// set as a straight, stepped or curved line (dashed, filled, with circles and values as the set
// says), the legend and description, and the "no data" text when it has none. A tap highlights the
// nearest entry (highlight lines and the marker); a second tap on it clears the highlight.
// Zoom and scale are not offered (the app turns them off).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs

open class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val xAxis = XAxis()
    val description = Description()
    val legend = Legend()

    /** Drawn at the highlighted entry. */
    var marker: IMarker? = null

    /** The data drawn at the next invalidate(). */
    var data: LineData? = null
        set(value) {
            field = value
            highlighted = null
        }

    /** The highlighted entry, or null. */
    var highlighted: Highlight? = null
        private set

    private var noDataText = "No chart data available."
    private var noDataTextColor = Color.rgb(247, 189, 51)
    private var pinchZoom = false
    private var scaleEnabled = true
    private var drawBorders = false
    private var drawGridBackground = false

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val content = RectF()

    fun setNoDataText(text: String) { noDataText = text }
    fun setNoDataTextColor(color: Int) { noDataTextColor = color }
    fun setPinchZoom(enabled: Boolean) { pinchZoom = enabled }
    /**
     * The zoom and scale flags are stored but never read, so this stub never zooms.
     * MPAndroidChart's LineChart zooms on pinch and double tap while scaling is enabled, and
     * scaling is on by default.
     */
    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }
    fun setDrawBorders(enabled: Boolean) { drawBorders = enabled }
    fun setDrawGridBackground(enabled: Boolean) { drawGridBackground = enabled }

    /** Removes the data and the highlight and redraws the empty chart. */
    fun clear() {
        data = null
        invalidate()
    }

    private fun dp(value: Float) = value * density

    private fun textPaint(component: com.github.mikephil.charting.components.ComponentBase) = paint.apply {
        reset()
        isAntiAlias = true
        style = Paint.Style.FILL
        color = component.textColor
        textSize = dp(component.textSize)
        typeface = component.typeface
    }

    /**
     * Both axes and every data set share this range, taken from the left axis's custom bounds or
     * from the data's overall extremes, with no margin. MPAndroidChart scales each axis from the
     * data sets that depend on it and by default adds 10% space above and below.
     */
    private fun yRange(data: LineData): Pair<Float, Float> {
        var min = axisLeft.customMinimum ?: data.yMin
        var max = axisLeft.customMaximum ?: data.yMax
        if (min == max) { min -= 1f; max += 1f }
        return min to max
    }

    private fun xRange(data: LineData): Pair<Float, Float> {
        var min = xAxis.customMinimum ?: data.xMin
        var max = xAxis.customMaximum ?: data.xMax
        if (min == max) { min -= 0.5f; max += 0.5f }
        return min to max
    }

    private fun pixelX(x: Float, range: Pair<Float, Float>) =
        content.left + (x - range.first) / (range.second - range.first) * content.width()

    private fun pixelY(y: Float, range: Pair<Float, Float>) =
        content.bottom - (y - range.first) / (range.second - range.first) * content.height()

    private fun label(value: Float): String =
        if (value == value.toLong().toFloat()) value.toLong().toString() else String.format("%.1f", value)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = data
        if (data == null || data.entryCount == 0) {
            paint.reset()
            paint.isAntiAlias = true
            paint.color = noDataTextColor
            paint.textSize = dp(12f)
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            return
        }
        val yRange = yRange(data)
        val xRange = xRange(data)
        // The labels split the range into equal steps of exact values: a range of 0 to 7 with 6
        // labels gives 0, 1.4, 2.8, 4.2, 5.6 and 7. MPAndroidChart instead rounds the step to a
        // round number unless the label count is forced.
        val yLabels = (0 until axisLeft.labelCount).map {
            yRange.first + (yRange.second - yRange.first) * it / (axisLeft.labelCount - 1)
        }

        // Space for the labels drawn outside the chart, the x labels and the legend.
        fun labelWidth(axis: YAxis) =
            if (axis.isEnabled && axis.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                yLabels.maxOf { textPaint(axis).measureText(label(it)) } + dp(8f) else 0f
        val left = paddingLeft + dp(10f) + labelWidth(axisLeft)
        val right = width - paddingRight - dp(10f) - labelWidth(axisRight)
        var bottom = height - paddingBottom - dp(10f)
        if (xAxis.isEnabled) bottom -= dp(xAxis.textSize) + dp(6f)
        val labelled = data.dataSets.filter { !it.label.isNullOrEmpty() }
        if (legend.isEnabled && labelled.isNotEmpty()) bottom -= dp(legend.textSize) + dp(8f)
        content.set(left, paddingTop + dp(10f), right, bottom)
        if (content.width() <= 0f || content.height() <= 0f) return

        if (drawGridBackground) {
            paint.reset(); paint.color = Color.rgb(240, 240, 240)
            canvas.drawRect(content, paint)
        }
        drawYAxis(canvas, axisLeft, yLabels, yRange, content.left)
        drawYAxis(canvas, axisRight, yLabels, yRange, content.right)
        if (xAxis.isEnabled) drawXAxis(canvas, xRange)
        if (drawBorders) {
            paint.reset(); paint.style = Paint.Style.STROKE; paint.color = Color.BLACK; paint.strokeWidth = dp(1f)
            canvas.drawRect(content, paint)
        }

        data.dataSets.forEach { drawDataSet(canvas, it, xRange, yRange) }
        drawHighlight(canvas, data, xRange, yRange)

        if (legend.isEnabled && labelled.isNotEmpty()) {
            var x = content.left
            val y = height - paddingBottom - dp(6f)
            labelled.forEach { set ->
                paint.reset(); paint.color = set.color
                val box = dp(legend.textSize * 0.8f)
                canvas.drawRect(x, y - box, x + box, y, paint)
                x += box + dp(4f)
                val p = textPaint(legend)
                canvas.drawText(set.label!!, x, y, p)
                x += p.measureText(set.label) + dp(12f)
            }
        }
        if (description.isEnabled && description.text.isNotEmpty()) {
            val p = textPaint(description).apply { textAlign = Paint.Align.RIGHT }
            canvas.drawText(description.text, content.right, content.bottom - dp(4f), p)
        }
    }

    private fun drawYAxis(canvas: Canvas, axis: YAxis, values: List<Float>, range: Pair<Float, Float>, edge: Float) {
        if (!axis.isEnabled) return
        if (axis.drawGridLines) {
            paint.reset(); paint.isAntiAlias = true; paint.style = Paint.Style.STROKE
            paint.color = axis.gridColor; paint.strokeWidth = dp(axis.gridLineWidth)
            values.forEach { val y = pixelY(it, range); canvas.drawLine(content.left, y, content.right, y, paint) }
        }
        if (axis.drawAxisLine) {
            paint.reset(); paint.style = Paint.Style.STROKE; paint.color = axis.axisLineColor; paint.strokeWidth = dp(1f)
            canvas.drawLine(edge, content.top, edge, content.bottom, paint)
        }
        val p = textPaint(axis)
        val outside = axis.labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART
        val isLeft = axis.axisDependency == YAxis.AxisDependency.LEFT
        p.textAlign = if (isLeft == outside) Paint.Align.RIGHT else Paint.Align.LEFT
        val x = if (isLeft == outside) edge - dp(5f) else edge + dp(5f)
        values.forEach { canvas.drawText(label(it), x, pixelY(it, range) + p.textSize / 3f, p) }
    }

    private fun drawXAxis(canvas: Canvas, range: Pair<Float, Float>) {
        if (xAxis.drawGridLines || xAxis.drawAxisLine) {
            paint.reset(); paint.style = Paint.Style.STROKE; paint.strokeWidth = dp(xAxis.gridLineWidth)
            paint.color = xAxis.axisLineColor
            if (xAxis.drawAxisLine) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint)
        }
        val p = textPaint(xAxis).apply { textAlign = Paint.Align.CENTER }
        val count = xAxis.labelCount.coerceAtLeast(2)
        for (i in 0 until count) {
            val value = range.first + (range.second - range.first) * i / (count - 1)
            val x = pixelX(value, range)
            if (xAxis.drawGridLines) {
                paint.color = xAxis.gridColor
                canvas.drawLine(x, content.top, x, content.bottom, paint)
            }
            canvas.drawText(label(value), x, content.bottom + dp(4f) + p.textSize, p)
        }
    }

    private fun linePath(points: List<Pair<Float, Float>>, mode: LineDataSet.Mode): Path {
        val path = Path()
        points.forEachIndexed { i, (x, y) ->
            if (i == 0) { path.moveTo(x, y); return@forEachIndexed }
            val (px, py) = points[i - 1]
            when (mode) {
                LineDataSet.Mode.LINEAR -> path.lineTo(x, y)
                LineDataSet.Mode.STEPPED -> { path.lineTo(x, py); path.lineTo(x, y) }
                LineDataSet.Mode.HORIZONTAL_BEZIER -> {
                    val mid = (px + x) / 2f
                    path.cubicTo(mid, py, mid, y, x, y)
                }
                LineDataSet.Mode.CUBIC_BEZIER -> {
                    // Catmull-Rom tangents, as the library's cubic mode (intensity 0.2).
                    val (ppx, ppy) = points[maxOf(i - 2, 0)]
                    val (nx, ny) = points[minOf(i + 1, points.size - 1)]
                    path.cubicTo(
                        px + (x - ppx) * 0.2f, py + (y - ppy) * 0.2f,
                        x - (nx - px) * 0.2f, y - (ny - py) * 0.2f,
                        x, y,
                    )
                }
            }
        }
        return path
    }

    private fun drawDataSet(canvas: Canvas, set: LineDataSet, xRange: Pair<Float, Float>, yRange: Pair<Float, Float>) {
        val points = set.entries.map { pixelX(it.x, xRange) to pixelY(it.y, yRange) }
        if (points.isEmpty()) return
        val path = linePath(points, set.mode)
        // The fill always closes down to the bottom edge of the chart. MPAndroidChart's default
        // fill formatter fills to zero when a set crosses zero, and toward the top when all the
        // data is negative.
        if (set.drawFilled && points.size > 1) {
            val fill = Path(path).apply {
                lineTo(points.last().first, content.bottom)
                lineTo(points.first().first, content.bottom)
                close()
            }
            paint.reset(); paint.isAntiAlias = true; paint.style = Paint.Style.FILL
            paint.color = set.fillColor; paint.alpha = set.fillAlpha
            canvas.drawPath(fill, paint)
        }
        if (set.lineWidth > 0f && points.size > 1) {
            paint.reset(); paint.isAntiAlias = true; paint.style = Paint.Style.STROKE
            paint.color = set.color; paint.strokeWidth = dp(set.lineWidth)
            set.dash?.let { paint.pathEffect = DashPathEffect(floatArrayOf(dp(it[0]), dp(it[1])), set.dashPhase) }
            canvas.drawPath(path, paint)
        }
        if (set.drawCircles) {
            paint.reset(); paint.isAntiAlias = true; paint.style = Paint.Style.FILL
            points.forEach { (x, y) ->
                paint.color = set.circleColor
                canvas.drawCircle(x, y, dp(set.circleRadius), paint)
                if (set.drawCircleHole) {
                    paint.color = Color.WHITE
                    canvas.drawCircle(x, y, dp(set.circleRadius / 2f), paint)
                }
            }
        }
        if (set.drawValues) {
            paint.reset(); paint.isAntiAlias = true; paint.color = set.valueTextColor
            paint.textSize = dp(9f); paint.textAlign = Paint.Align.CENTER
            set.entries.forEachIndexed { i, e -> canvas.drawText(label(e.y), points[i].first, points[i].second - dp(6f), paint) }
        }
    }

    private fun drawHighlight(canvas: Canvas, data: LineData, xRange: Pair<Float, Float>, yRange: Pair<Float, Float>) {
        val highlight = highlighted ?: return
        val set = data.dataSets.getOrNull(highlight.dataSetIndex) ?: return
        val entry = set.entries.firstOrNull { it.x == highlight.x && it.y == highlight.y } ?: return
        val x = pixelX(entry.x, xRange)
        val y = pixelY(entry.y, yRange)
        highlight.drawX = x
        highlight.drawY = y
        if (set.drawHighlightIndicators) {
            paint.reset(); paint.isAntiAlias = true; paint.style = Paint.Style.STROKE
            paint.color = set.highLightColor; paint.strokeWidth = dp(1f)
            canvas.drawLine(x, content.top, x, content.bottom, paint)
            canvas.drawLine(content.left, y, content.right, y, paint)
        }
        marker?.let {
            it.refreshContent(entry, highlight)
            it.draw(canvas, x, y)
        }
    }

    /** The entry of a highlight-enabled data set drawn nearest to (touchX, touchY), within 40 dp. */
    private fun entryAt(touchX: Float, touchY: Float): Highlight? {
        val data = data ?: return null
        if (data.entryCount == 0 || content.width() <= 0f) return null
        val xRange = xRange(data)
        val yRange = yRange(data)
        var best: Highlight? = null
        // A touch only selects an entry within 40 dp, while MPAndroidChart's default maximum
        // highlight distance is 500 dp.
        var bestDistance = dp(40f)
        data.dataSets.forEachIndexed { index, set ->
            if (!set.isHighlightEnabled) return@forEachIndexed
            set.entries.forEach { e: Entry ->
                val distance = abs(pixelX(e.x, xRange) - touchX) + abs(pixelY(e.y, yRange) - touchY) / 4f
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = Highlight(e.x, e.y, index)
                }
            }
        }
        return best
    }

    /**
     * Only a lifted tap changes the highlight, and no value-selected listener is told.
     * MPAndroidChart also moves the highlight while dragging and tells its
     * OnChartValueSelectedListener on each touch highlight.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val hit = entryAt(event.x, event.y)
                val current = highlighted
                highlighted = if (hit != null && current != null && hit.x == current.x && hit.y == current.y &&
                    hit.dataSetIndex == current.dataSetIndex) null else hit
                invalidate()
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
