/*
 * Forwards a cancel event on any dialog to the wrapped dialog's cancel.
 */
package app.listeners

import android.content.DialogInterface

class CancelListener(val dialog: CancellableDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        dialog.cancel()
    }
}
