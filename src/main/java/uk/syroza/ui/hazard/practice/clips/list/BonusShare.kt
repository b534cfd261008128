package uk.syroza.ui.hazard.practice.clips.list

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import uk.syroza.ui.common.dialog.share.ShareDialogFragment

/** Opens the share dialog with its bonus clips layout: sharing unlocks the bonus clips. */
fun ShareDialogFragment.Companion.show(fragmentManager: FragmentManager, tag: String) {
    ShareDialogFragment().apply {
        arguments = bundleOf("argShowBonusLayout" to true)
    }.show(fragmentManager, tag)
}

/** The same, under the name the bonus clips' share button handler (ClickListener kind 7) uses. */
fun ShareDialogFragment.Companion.showDialog(fragmentManager: FragmentManager, tag: String) =
    show(fragmentManager, tag)
