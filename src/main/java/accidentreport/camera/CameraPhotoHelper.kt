package accidentreport.camera

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.backpress.DispatchingLambda
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photos.PhotoItem
import uk.syroza.ui.main.checklist.report.create.AccidentReportFormFragment

/**
 * The report form's photos: taken with the camera (into a new file under filesDir/photos) or chosen
 * from the gallery (copied there), then handed to [onPhotos]; [onLoading] runs while a chosen
 * image is copied. Must be created in the fragment's onCreate (it registers activity results).
 */
class CameraPhotoHelper(
    val fragment: AccidentReportFormFragment,
    private val onLoading: () -> Unit,
    private val onPhotos: (List<PhotoItem>) -> Unit,
) {
    private val photos = mutableListOf<Uri>()
    private var pendingFile: File? = null

    private val takePicture = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val file = pendingFile
        pendingFile = null
        if (saved && file != null && file.length() > 0) addPhoto(Uri.fromFile(file)) else file?.delete()
    }

    private val pickImage = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) copyIntoReport(uri)
    }

    /** Asks where the photo comes from (camera, gallery or cancel). */
    fun showPickMediaDialog(context: Context) {
        AlertDialog.Builder(context)
            .setItems(arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel"), PhotoSourceListener(this, 0))
            .show()
    }

    /** Opens the camera, which writes the photo into a new file of the report. */
    fun takePhoto() {
        val file = DispatchingLambda(fragment, 13).invoke() as File
        pendingFile = file
        takePicture.launch(uriFor(file))
    }

    /** Opens the gallery. */
    fun chooseFromLibrary() = pickImage.launch("image/*")

    fun removePhoto(uri: Uri) {
        photos.remove(uri)
        onPhotos(photos.map { PhotoItem(it) })
    }

    /** Shows the photos of a stored report. */
    fun setPhotos(uris: List<Uri>) {
        photos.clear()
        photos.addAll(uris)
        onPhotos(photos.map { PhotoItem(it) })
    }

    private fun addPhoto(uri: Uri) {
        photos.add(uri)
        onPhotos(photos.map { PhotoItem(it) })
    }

    private fun copyIntoReport(source: Uri) {
        onLoading()
        fragment.lifecycleScope.launch {
            val copy = withContext(Dispatchers.IO) {
                var target: File? = null
                runCatching {
                    val file = DispatchingLambda(fragment, 13).invoke() as File
                    target = file
                    fragment.requireContext().contentResolver.openInputStream(source)!!.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                    file
                }.onFailure { target?.delete() }.getOrNull()
            }
            if (copy != null) addPhoto(Uri.fromFile(copy)) else {
                Toast.makeText(fragment.requireContext(), "The chosen image could not be added", Toast.LENGTH_SHORT).show()
                onPhotos(photos.map { PhotoItem(it) })
            }
        }
    }

    /** The camera app writes through the app's file provider (a file URI where none is set up). */
    private fun uriFor(file: File): Uri {
        val context = fragment.requireContext()
        return runCatching { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file) }
            .getOrElse { Uri.fromFile(file) }
    }
}
