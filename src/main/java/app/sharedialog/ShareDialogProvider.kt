/*
 * Produces a value for a share dialog fragment on demand: a Boolean flag read from the fragment's
 * arguments, or a new ImageListAdapter built from the fragment's inflater.
 */
package app.sharedialog

import android.view.LayoutInflater
import app.database.ActionHandler
import ui.imagelist.ImageListAdapter
import uk.syroza.ui.common.dialog.share.ShareDialogFragment

class ShareDialogProvider(
    val fragment: ShareDialogFragment,
    val mode: Int,
) : () -> Any {

    // mode 0 reads the bonus layout flag, any other mode builds the adapter
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val args = fragment.arguments
                // A fragment with no arguments yields false, and so does a Bundle that lacks the
                // key.
                args?.getBoolean("argShowBonusLayout") ?: false
            }
            else -> {
                val inflater: LayoutInflater = fragment.layoutInflater
                val handler = ActionHandler(fragment, 5)
                ImageListAdapter(inflater, handler)
            }
        }
    }
}
