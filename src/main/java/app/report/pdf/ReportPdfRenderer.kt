/*
 * Draws report content into android.graphics.pdf.PdfDocument pages by building ordinary Android
 * views and rendering them onto each page's canvas. The companion helpers map DriverDetails and
 * ReportRow fields to view ids and write the values into the views; ReportPageInflater uses them.
 * renderPage opens one page, calls the supplied inflate function, lays the view out at a fixed
 * oversized size and scales the canvas down before drawing. renderAllPages reuses renderPage for
 * the image file paths in pagesPerDriver, building each page's view in code rather than from a
 * layout.
 */
package app.report.pdf

import model.AccidentReport
import model.DriverDetails
import model.ReportRow
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import uk.syroza.ui.main.checklist.report.create.widget.FormFieldWithLabel
import uk.syroza.R

/**
 * Renders an [AccidentReport] into PDF pages by inflating the report page layouts
 * and drawing each page onto the PdfDocument via View.measure/layout/draw.
 */
class ReportPdfRenderer(
    val report: AccidentReport,
    app: Context
) {

    companion object {
        @JvmStatic
        fun fillFields(container: ViewGroup, valuesByFieldId: Map<Int, String>) {
            for ((fieldId, value) in valuesByFieldId) {
                container.findViewById<FormFieldWithLabel>(fieldId).text = value
            }
        }

        @JvmStatic
        fun buildItemValues(d: DriverDetails): Map<Int, String> = mapOf(
            R.id.pdf_reg to d.fullName,
            R.id.pdf_make to d.surname,
            R.id.pdf_model to d.licenceNumber,
            R.id.pdf_colour to d.dateOfBirth,
            R.id.pdf_owner to d.address,
            R.id.pdf_owner_address to d.postcode,
            R.id.pdf_driver to d.telephone
        )

        @JvmStatic
        fun buildRowValues(row: ReportRow): Map<Int, String> = mapOf(
            R.id.field_duration to row.description,
            R.id.field_quantity to row.quantity,
            R.id.field_remarks to row.remarks
        )

        @JvmStatic
        fun setFieldText(layout: LinearLayout, fieldId: Int, text: String) {
            layout.findViewById<android.widget.TextView>(fieldId).text = text
        }

        /** LoadReport's name for [renderPage]. */
        @JvmStatic
        fun drawPage(context: Context, doc: PdfDocument, pageNumber: Int, rgb565: Boolean, inflate: (LayoutInflater) -> View) =
            renderPage(context, doc, pageNumber, rgb565, inflate)

        @JvmStatic
        fun renderPage(
            context: Context,
            doc: PdfDocument,
            pageNumber: Int,
            rgb565: Boolean,
            inflate: (LayoutInflater) -> View
        ) {
            // 612 by 792 points is US Letter, 8.5 by 11 inches at 72 points per inch.
            val pageInfo = PdfDocument.PageInfo.Builder(
                612, 792, pageNumber
            ).create()
            // PdfDocument allows only one open page at a time, so this page must be finished
            // before the next renderPage call starts another.
            val page = doc.startPage(pageInfo)

            val inflater = LayoutInflater.from(context)
            val view = inflate(inflater)

            // The view is laid out at 2707 by 3503 and drawn through a 0.2261 scale. Since 2707 ×
            // 0.2261 ≈ 612 and 3503 × 0.2261 ≈ 792, the oversized layout fills the page exactly.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                    2707, View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                    3503, View.MeasureSpec.EXACTLY
            )
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            // The scale is set before either drawing branch, so it also shrinks the offscreen
            // bitmap, which matches the layout size.
            page.canvas.scale(0.2261f, 0.2261f)

            if (rgb565) {
                // This path rasterises the view into a bitmap with no alpha at 2 bytes per pixel,
                // about 19 MB at this size, and then places it as an image. The other path records
                // the view's drawing calls straight into the page.
                val offscreen = Bitmap.createBitmap(
                    2707,
                    3503,
                    Bitmap.Config.RGB_565
                )
                val offscreenCanvas = Canvas(offscreen)
                view.draw(offscreenCanvas)
                page.canvas.drawBitmap(offscreen, 0f, 0f, null)
            } else {
                view.draw(page.canvas)
            }

            doc.finishPage(page)
        }
    }

    /**
     * Draws the entries of [AccidentReport.pagesPerDriver] into [doc], two entries
     * per page, numbering the pages consecutively from [startPage].
     */
    fun renderAllPages(context: Context, doc: PdfDocument, startPage: Int) {
        val pagesPerDriver = report.pagesPerDriver
        // An empty list returns before any page is started, so no blank page is added.
        if (pagesPerDriver.isEmpty()) return
        var index = 0
        var pageOffset = 0
        // Each pass takes up to two paths from index. For example, five paths give pages
        // startPage, startPage+1 and startPage+2 holding 2, 2 and 1 images, all drawn through the
        // bitmap branch.
        while (index < pagesPerDriver.size) {
            renderPage(context, doc, startPage + pageOffset, rgb565 = true) { inflater ->
                val page = LinearLayout(inflater.context)
                page.orientation = LinearLayout.VERTICAL
                for (path in pagesPerDriver.drop(index).take(2)) {
                    val image = ImageView(inflater.context)
                    // decodeFile returns null when the file cannot be decoded, which leaves that
                    // ImageView without an image.
                    image.setImageBitmap(BitmapFactory.decodeFile(path))
                    page.addView(image)
                }
                page
            }
            pageOffset++
            index += 2
        }
    }

    /** LoadReport's name for [renderAllPages]. */
    fun drawPhotoPages(context: Context, doc: PdfDocument, startPage: Int) = renderAllPages(context, doc, startPage)
}
