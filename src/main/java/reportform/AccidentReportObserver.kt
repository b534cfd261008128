/*
 * Handles the accident report form's save result. It hides the progress overlay, offers the
 * returned PDF to a viewer app through a chooser, and then leaves the form.
 */
package reportform

import android.content.Intent
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import uk.syroza.ui.main.checklist.report.create.AccidentReportFormFragment

/**
 * The report's save result: with a PDF ([File]) it is offered to a PDF viewer; either way the form
 * closes.
 */
class AccidentReportObserver(private val fragment: AccidentReportFormFragment) : Observer<File?> {
    override fun onChanged(value: File?) {
        fragment.binding.containerProgressOverlay.isVisible = false
        if (value != null) {
            val context = fragment.requireContext()
            // The authority is the package name plus ".fileprovider". If getUriForFile throws, the
            // code falls back to a plain file Uri for the same file.
            val uri = runCatching { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", value) }
                .getOrElse { android.net.Uri.fromFile(value) }
            val view = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Any failure to start the chooser is dropped, so the form still closes below.
            runCatching { fragment.startActivity(Intent.createChooser(view, null)) }
        }
        // This runs whether or not a file came back.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
