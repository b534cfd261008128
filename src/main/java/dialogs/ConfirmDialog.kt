package dialogs

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import uk.syroza.R

/**
 * Asks to continue or discard: onConfirm gets true for continue and false for discard. Dismissing
 * the dialog calls nothing.
 */
fun showConfirmDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int,
    onConfirm: (Boolean) -> Any?
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.continue_test) { _, _ -> onConfirm(true) }
        .setNegativeButton(R.string.discard_test) { _, _ -> onConfirm(false) }
        .show()
}
