/*
 * Loads and saves accident reports through the view model's repo and can render a saved report to
 * a PDF in the cache directory. saveReport returns a LiveData that first finishes the save, then
 * emits either the generated file or null. generatePdf runs on the IO dispatcher, draws the pages
 * through a context fixed at one density, and writes the document to a file.
 */
package uk.syroza.ui.main.checklist.report.create

import android.content.Context
import android.content.res.Configuration
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import model.AccidentReport
import app.report.pdf.ReportPageInflater
import app.report.pdf.ReportPdfRenderer
import reportform.AccidentReportFormFragmentViewModel

internal suspend fun loadReport(viewModel: AccidentReportFormFragmentViewModel, id: Int, result: MutableLiveData<AccidentReport?>) {
    // LiveData.value may only be set on the main thread, so callers must resume this on it.
    result.value = viewModel.repo.getReport(id)
}

// Saves the report, then emits the generated PDF when requested, otherwise null
internal fun saveReport(
    viewModel: AccidentReportFormFragmentViewModel,
    context: Context,
    accidentReport: AccidentReport,
    id: Int,
    showPdf: Boolean
): LiveData<File?> = liveData {
    // The repo save returns before any value is emitted, so an observer never sees a result for an
    // unsaved report.
    viewModel.repo.saveReport(accidentReport, id)
    if (showPdf) {
        emit(generatePdf(context, accidentReport))
    } else {
        emit(null)
    }
}

private suspend fun generatePdf(context: Context, accidentReport: AccidentReport): File = withContext(Dispatchers.IO) {
    // The file name never changes, so each generated PDF overwrites the previous one.
    val file = File(context.cacheDir, "accident_report_form.pdf")
    val renderer = ReportPdfRenderer(accidentReport, context)
    val uri = Uri.fromFile(file)
    // Pages are laid out at a fixed density of 480 dpi
    val configuration = Configuration(context.resources.configuration)
    configuration.densityDpi = 480
    val renderContext = context.createConfigurationContext(configuration)
    val document = PdfDocument()
    try {
        // With exactly one other driver, one form page is drawn and photos start on page 2; with
        // any other count, two form pages are drawn and photos start on page 3.
        if (accidentReport.otherDrivers.size == 1) {
            ReportPdfRenderer.drawPage(renderContext, document, 1, false, ReportPageInflater(renderer, 0))
            renderer.drawPhotoPages(renderContext, document, 2)
        } else {
            ReportPdfRenderer.drawPage(renderContext, document, 1, false, ReportPageInflater(renderer, 2))
            ReportPdfRenderer.drawPage(renderContext, document, 2, false, ReportPageInflater(renderer, 1))
            renderer.drawPhotoPages(renderContext, document, 3)
        }
        FileOutputStream(uri.toFile()).use { document.writeTo(it) }
    } finally {
        document.close()
    }
    file
}
