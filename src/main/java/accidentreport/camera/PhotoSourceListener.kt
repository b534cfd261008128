package accidentreport.camera

import android.content.DialogInterface

/**
 * The photo source dialog's items, in order: take a photo, choose one from the library, cancel.
 * [kind] 0 is the report form's photo picker.
 */
class PhotoSourceListener(private val picker: CameraPhotoHelper, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> picker.takePhoto()
            1 -> picker.chooseFromLibrary()
            else -> dialog.dismiss()
        }
    }
}
