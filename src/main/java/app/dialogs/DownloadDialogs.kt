package app.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import ui.download.ClipDownloadPrompt

/** The video download dialogs. */
object DownloadDialogs {

    /**
     * Asks to download the clips, stating their total size in megabytes; confirming runs onConfirm.
     */
    @JvmStatic
    fun showDownloadPrompt(@StringRes title: Int, context: Context, clips: List<*>, onConfirm: actions.DownloadStartAction) {
        ClipDownloadPrompt(title, context, clips, onConfirm).invoke(true)
    }

    /**
     * A dialog with a title, an optional icon, a message and two buttons; the positive one runs
     * onPositive, the negative one only closes it. flags is the default-argument mask of the
     * decompiled call and is not read.
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        @StringRes title: Int,
        icon: Drawable?,
        message: String,
        @StringRes positiveButton: Int,
        @StringRes negativeButton: Int,
        onPositive: () -> Any?,
        flags: Int,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setIcon(icon)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> onPositive() }
            .setNegativeButton(negativeButton, null)
            .show()
    }
}
