/*
 * Marker view shown over a tapped chart point, filled in from that point's entry.
 */
package history.model

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import uk.syroza.R

/** The statistics chart's marker: the tapped result's details (the entry's data). */
class StatisticChartMarker(context: Context) : MarkerView(context, R.layout.statistic_chart_marker) {

    private val text: TextView = findViewById(R.id.markerText)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Uses the entry's attached data as the text; without it, the y value truncated to a whole
        // percent, e.g. 87.6 shows 87%.
        text.text = e.data?.toString() ?: "${e.y.toInt()}%"
        super.refreshContent(e, highlight)
    }
}
