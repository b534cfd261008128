/*
 * Turns a page type and the renderer's AccidentReport into a filled page view. The class is itself
 * a function from LayoutInflater to View, so it can be passed as the inflate argument of
 * ReportPdfRenderer.renderPage, which calls it after starting a PDF page and then measures, lays
 * out and draws whatever view it returns. The text is written through ReportPdfRenderer's
 * companion helpers, so the field ids used here must exist in each layout. Types 0 and 1 share one
 * row loop that appends a pdf_report_row view per report row to reports_container.
 */
package app.report.pdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import uk.syroza.R

/**
 * Inflates one of the report's PDF page layouts and fills its fields from the renderer's report.
 * Type 0: header fields, vehicles, first claimant and report rows
 * Type 1: vehicles, up to three claimants and report rows
 * Any other type: header fields only
 */
class ReportPageInflater(
    val renderer: ReportPdfRenderer,
    val pageType: Int
) : (LayoutInflater) -> View {

    /**
     * Each page root is inflated with a null parent, so the root's XML layout params are ignored;
     * renderPage sizes the root with exact measure specs instead.
     */
    override fun invoke(inflater: LayoutInflater): View = when (pageType) {
        0 -> {
            val layout = inflater.inflate(R.layout.pdf_page1_header, null) as LinearLayout
            val report = renderer.report
            ReportPdfRenderer.setFieldText(layout, R.id.field_accident_ref, report.accidentRef)
            ReportPdfRenderer.setFieldText(layout, R.id.field_date_of_report, report.dateOfReport)
            ReportPdfRenderer.setFieldText(layout, R.id.field_accident_date, report.accidentDate)
            ReportPdfRenderer.setFieldText(layout, R.id.field_accident_time, report.accidentTime)
            ReportPdfRenderer.fillFields(layout.findViewById(R.id.reg_vehicles), ReportPdfRenderer.buildItemValues(report.vehicles))
            // first() throws NoSuchElementException when report.claimants is empty, so a type 0
            // page needs at least one claimant.
            ReportPdfRenderer.fillFields(layout.findViewById(R.id.claimant_details), ReportPdfRenderer.buildItemValues(report.claimants.first()))
            val container = layout.findViewById<LinearLayout>(R.id.reports_container)
            for (row in report.reports) {
                // Passing the container with attachToRoot false lets the row build LinearLayout
                // params from its XML, but those are replaced by lp when the row is added below.
                val rowView = inflater.inflate(R.layout.pdf_report_row, container, false) as LinearLayout
                val values = ReportPdfRenderer.buildRowValues(row)
                // Every id returned by buildRowValues must exist in pdf_report_row; otherwise
                // findViewById returns null and the assignment throws.
                for ((fieldId, value) in values) {
                    rowView.findViewById<android.widget.TextView>(fieldId).text = value
                }
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The dimension is converted to whole pixels, giving the vertical gap above every
                // row, including the first.
                lp.topMargin = layout.resources.getDimensionPixelSize(R.dimen.dp5)
                container.addView(rowView, lp)
            }
            layout
        }
        1 -> {
            val layout = inflater.inflate(R.layout.pdf_page2_item_values, null) as LinearLayout
            val report = renderer.report
            ReportPdfRenderer.fillFields(layout.findViewById(R.id.reg_vehicles), ReportPdfRenderer.buildItemValues(report.vehicles))
            val itemContainers = intArrayOf(R.id.item_1, R.id.item_2, R.id.item_3)
            for (i in 0..2) {
                // Slots item_1 to item_3 take claimants 0 to 2 in order. With two claimants, i = 2
                // gets null from getOrNull, so item_3 keeps its layout values. Claimants past the
                // third are not printed.
                val claimant = report.claimants.getOrNull(i) ?: continue
                ReportPdfRenderer.fillFields(layout.findViewById(itemContainers[i]), ReportPdfRenderer.buildItemValues(claimant))
            }
            val container = layout.findViewById<LinearLayout>(R.id.reports_container)
            for (row in report.reports) {
                val rowView = inflater.inflate(R.layout.pdf_report_row, container, false) as LinearLayout
                val values = ReportPdfRenderer.buildRowValues(row)
                for ((fieldId, value) in values) {
                    rowView.findViewById<android.widget.TextView>(fieldId).text = value
                }
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.topMargin = layout.resources.getDimensionPixelSize(R.dimen.dp5)
                container.addView(rowView, lp)
            }
            layout
        }
        else -> {
            // Any page type other than 0 or 1 lands here, including negative values.
            val layout = inflater.inflate(R.layout.pdf_page3_acknowledgement, null) as LinearLayout
            val report = renderer.report
            ReportPdfRenderer.setFieldText(layout, R.id.field_accident_ref, report.accidentRef)
            ReportPdfRenderer.setFieldText(layout, R.id.field_date_of_report, report.dateOfReport)
            ReportPdfRenderer.setFieldText(layout, R.id.field_accident_date, report.accidentDate)
            ReportPdfRenderer.setFieldText(layout, R.id.field_accident_time, report.accidentTime)
            layout
        }
    }

}
