/*
 * Shows a test-history summary and a line chart of percentages, along with a month picker whose
 * state is one shared Calendar set to the first millisecond of a month. Construction reads the
 * title, subtitle and line colour from XML attributes, configures the chart, and sets the calendar
 * to the current month. Clicking the previous or next month label moves it by one month. Each move
 * relabels the three month texts and reports the month's start and end in milliseconds to
 * onDateRangeChanged, which also fires as soon as a listener is assigned. Callers then pass
 * entries to setData, which fills the counters and draws the chart.
 */
package uk.syroza.ui.widget.statistic

import app.databinding.ChartBinding

import history.model.HistoryEntry
import history.model.StatisticChartMarker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.use

import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import uk.syroza.R

class StatisticWidget(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0)
{
    /**
     * Inflating with this view as the parent attaches the layout's children directly to the
     * widget.
     */
    private val binding: ChartBinding = ChartBinding.inflate(LayoutInflater.from(context), this)
    
    private val textTestsTaken: TextView = binding.textTestsTakenValue
    private val textPassedPercentage: TextView = binding.textPassedPercentage
    
    private val textPrevMonth: TextView = binding.textPrevMonth
    private val textCurMonth: TextView = binding.textCurMonth
    private val textNextMonth: TextView = binding.textNextMonth
    
    /**
     * The locale is fixed when the widget is built, so later locale changes do not alter the month
     * labels.
     */
    private val monthFormat: SimpleDateFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault())
    
    private val lineColor: Int
    
    /**
     * Always holds day 1 at midnight of the shown month; shiftMonth and notifyDateRangeChanged
     * read and move it.
     */
    private val calendar: Calendar
    
    /**
     * Receives the inclusive start and end of the shown month, both in epoch milliseconds.
     */
    var onDateRangeChanged: ((Long, Long) -> Unit)? = null
        set(value)
        {
            field = value
            
            // A newly assigned listener is told the current month right away, so it never waits
            // for the first click.
            notifyDateRangeChanged()
        }
    
    init
    {
        // The use block recycles the TypedArray after reading. Index 0 is the line colour, and
        // indices 1 and 2 are the header texts.
        lineColor = context.obtainStyledAttributes(attrs, R.styleable.StatisticWidget, 0, 0).use { array ->
            
            val titleText = array.getString(1)
            val subtitleText = array.getString(2)
            
            binding.textTopLeft.apply {
                
                text = titleText
            }
            
            binding.textTopRight.apply {
                
                text = subtitleText
            }
            
            // The headers are hidden only when both texts are absent; a single missing one just
            // leaves that view empty.
            if (titleText == null && subtitleText == null)
            {
                binding.textTopLeft.visibility = GONE
                binding.textTopRight.visibility = GONE
            }
            
            // This value becomes lineColor and is used when the attribute is not set.
            array.getColor(0, 0xFF177BCC.toInt())
        }
        
        binding.chart.apply {
            
            // Shown whenever the chart holds no data, including after setData clears it for an
            // empty list.
            setNoDataText(resources.getString(R.string.not_enough_data))
            
            setNoDataTextColor(context.getColor(R.color.content_on_dark))
            
            marker = StatisticChartMarker(context).apply {
                
                chartView = binding.chart
            }
            
            setPinchZoom(false) // Disable pinch-to-zoom
            
            setScaleEnabled(false) // Disable scale
            
            description.isEnabled = false // Disable the description
            
            setDrawBorders(false)
            
            axisRight.isEnabled = false // Disable right Y-axis
            
            xAxis.isEnabled = false // Disable X-axis
            
            setDrawGridBackground(false) // Disable grid background
            
            legend.isEnabled = false // Disable legend
            
            // Customize Y-axis
            
            with(axisLeft) {
                
                typeface = ResourcesCompat.getFont(context, 2131296272) // Axis label font
                
                textColor =
                    context.getColor(R.color.content_on_dark)
                
                // With a floor of -10 instead of 0, points at 0% sit just above the bottom edge.
                // The range stays fixed at -10..100 whatever the data.
                axisMinimum = -10f
                
                gridLineWidth = 1.2f // Set grid line thickness
                
                gridColor = 0xFFEDF2F8.toInt() // Set grid line color
                
                setDrawAxisLine(false) // Hide Y-axis line
                
                axisMaximum = 100f
                
                setPosition(YAxisLabelPosition.OUTSIDE_CHART)
            }
            
        }
        
        // The start of the current month, seconds and milliseconds zeroed; later steps carry them
        // along.
        calendar = Calendar.getInstance().apply {
            
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Only fills in the month labels here. The listener is still null, because its initializer
        // sets the backing field without calling the setter.
        shiftMonth(0)
        
        binding.textNextMonth.setOnClickListener {
            
            shiftMonth(1)
        }
        
        binding.textPrevMonth.setOnClickListener {
            
            shiftMonth(-1)
        }
        
    }
    
    private fun shiftMonth(delta: Int)
    {
        // Day 1 exists in every month, so adding months never clamps the day. For example, January
        // 1 + 1 gives February 1.
        calendar.add(Calendar.MONTH, delta)
        
        // The neighbouring months are worked out on clones so the shared calendar stays on the
        // shown month.
        val prev = calendar.clone() as Calendar
        
        prev.add(Calendar.MONTH, -1)
        
        val prevTimeMillis = prev.timeInMillis
        
        val next = calendar.clone() as Calendar
        
        next.add(Calendar.MONTH, 1)
        
        val nextTimeMillis = next.timeInMillis
        
        val currentTimeMillis = calendar.timeInMillis
        
        textCurMonth.text =
            monthFormat.format(currentTimeMillis)
        
        textNextMonth.text =
            monthFormat.format(nextTimeMillis)
        
        textPrevMonth.text =
            monthFormat.format(prevTimeMillis)
        
        notifyDateRangeChanged()
    }
    
    private fun notifyDateRangeChanged()
    {
        
        // Since the calendar is already at midnight on day 1, its time is the month's first
        // millisecond.
        val startTimeMillis = calendar.timeInMillis
        
        val endCal = calendar.clone() as Calendar
        
        // End is the month's last millisecond. For March: +1 month gives 1 April 00:00, hour 24
        // rolls to 2 April 00:00, -1 day gives 1 April 00:00, -1 ms gives 31 March 23:59:59.999.
        endCal.add(Calendar.MONTH, 1)
        endCal.set(Calendar.HOUR_OF_DAY, 24)
        endCal.add(Calendar.DAY_OF_MONTH, -1)
        endCal.add(Calendar.MILLISECOND, -1)
        
        val endTimeMillis = endCal.timeInMillis
        
        onDateRangeChanged?.invoke(startTimeMillis, endTimeMillis)
    }
    
    fun setData(rawHistory: List<HistoryEntry>)
    {
        // X is the position in the list, so points are spaced evenly by order, not by time. Each
        // entry also carries its details message as its data object.
        val dotEntries = rawHistory.mapIndexed { index, entry ->
            
            Entry(index.toFloat(), entry.percentage.toFloat()).apply {
                
                data = entry.detailsMessage
            }
        }
        
        if (rawHistory.isEmpty())
        {
            // An empty list shows zero tests and 0% passed, then returns before any division by
            // the list size.
            textTestsTaken.text = "0"
            textPassedPercentage.text = resources.getString(R.string.c_percent_passed, 0)
            binding.chart.clear() // Clears the data from the chart
            return
        }
        
        
        val lastItemsCount = rawHistory.size
        
        val successful = rawHistory.count { it.passed }
        
        // Integer division truncates. For example, 2 passed out of 3 gives 200 / 3 = 66, not 67.
        val passedPercentageInt = ((successful * 100) / lastItemsCount)
        
        textTestsTaken.text = lastItemsCount.toString()
        
        textPassedPercentage.text =
            resources.getString(R.string.c_percent_passed, passedPercentageInt)
        
        binding.chart.apply {
            
            // Two or more points are drawn as one dashed, filled curve. A single point is drawn as
            // a hump instead.
            data = if (dotEntries.size > 1)
            {
                LineDataSet(dotEntries, null).apply {
                    
                    if (colors == null)
                    {
                        colors = ArrayList<Int>()
                    }
                    // The set's colour list is emptied and given just lineColor, so the whole line
                    // uses one colour.
                    colors.clear()
                    
                    colors.add(lineColor)
                    
                    lineWidth = 2f
                    
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    
                    color = lineColor
                    
                    setDrawValues(false) // Hide values
                    
                    setDrawCircles(false) // Hide data points
                    
                    setDrawCircleHole(false) // Hide circle holes
                    
                    valueTextColor = context.getColor(R.color.content_on_dark)
                    
                    enableDashedLine(5f, 7f, 0f) // Add dash effect
                    
                    setDrawFilled(true) // Add shadow
                    
                    setDrawHighlightIndicators(true)
                    
                    highLightColor = 0xFFE8ECFC.toInt()
                    
                    
                }.let { LineData(it) }
            }
            else
            {
                // Moves the lone entry to x = 1 in place, so it sits at the peak of the 0 to 2
                // hump built below.
                val dot = dotEntries.first().apply {
                    
                    x = 1f
                }
                
                // Placing zeros on both sides gives the curve a peak at the one real value. For
                // example, 80% becomes the points (0,0), (1,80) and (2,0).
                val edgeEntries = listOf(
                    Entry(0f, 0f),
                    Entry(1f, dot.y),
                    Entry(2f, 0f),
                )
                
                
                LineDataSet(edgeEntries, null).apply {
                    
                    if (colors == null)
                    {
                        colors = ArrayList<Int>()
                    }
                    colors.clear()
                    
                    colors.add(lineColor)
                    
                    // The hump itself cannot be highlighted; only the separate dot set can be
                    // selected at the peak.
                    isHighlightEnabled = false
                    
                    lineWidth = 2f
                    
                    mode = LineDataSet.Mode.CUBIC_BEZIER
                    
                    
                    setDrawValues(false) // Hide values
                    
                    setDrawCircles(false) // Hide data points
                    
                    valueTextColor = context.getColor(R.color.content_on_dark)
                    
                    color = 0XFF177BCC.toInt()
                    
                    setDrawFilled(false)
                    
                    setDrawCircleHole(false) // Hide circle holes
                    
                    setDrawHighlightIndicators(true)
                    
                    highLightColor = 0xFFE8ECFC.toInt()
                    
                }.let { curDataSet ->
                    
                    val dotDataSet = LineDataSet(listOf(dot), null).apply {
                        
                        
                        setDrawCircleHole(false) // Hide circle holes
                        
                        lineWidth = 0f
                        
                        color = lineColor
                        
                        setDrawValues(false) // Hide values
                        
                        setDrawCircles(false) // Hide data points
                        
                        setDrawCircleHole(false) // Hide circle holes
                        
                        valueTextColor = 0XFF8BA9D0.toInt()
                        
                        enableDashedLine(5f, 7f, 0f) // Add dash effect
                        
                        setDrawFilled(true) // Add shadow
                    }
                    
                    // The dot set is added after the hump, so the real point is drawn on top of
                    // the helper curve.
                    LineData(curDataSet, dotDataSet)
                }
                
                
            }
            
        }.invalidate()
        
    }
    
    
    /** Listens to month changes, with the month as a from..to range of ms. */
    fun setOnDateRangeChanged(listener: (LongRange) -> Unit) {
        // The two millisecond bounds become an inclusive LongRange. Assigning through the property
        // setter replaces any earlier listener and reports the current month immediately.
        onDateRangeChanged = { from, to -> listener(from..to) }
    }

    /** The statistics screen's name for [setData]. */
    fun setHistory(history: List<HistoryEntry>) = setData(history)
}
