package ui.widget

import uk.syroza.ui.common.dialog.share.ShareDialogFragment

/**
 * A deferred action on [target], chosen by [kind]: 3 finishes a share from the share dialog (the
 * user counts as having shared, which unlocks the bonus clips, and the dialog closes); 4 is the road
 * sign category list's "list committed" callback, which has nothing more to do.
 */
class ListCallback(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as ShareDialogFragment).onShared()
            else -> Unit
        }
    }
}
