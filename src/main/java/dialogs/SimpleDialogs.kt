package dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A plain confirmation dialog: onResult gets true for the positive button and false for the
 * negative one; cancelling it (back, outside tap) reports nothing.
 */
object SimpleDialogs {
    fun showSimpleDialog(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        onResult: (Boolean) -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> onResult(true) }
            .setNegativeButton(negativeButton) { _, _ -> onResult(false) }
            .show()
    }
}
