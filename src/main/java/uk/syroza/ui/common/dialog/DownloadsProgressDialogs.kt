package uk.syroza.ui.common.dialog

import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment

/** Shows the video downloads progress dialog over the screen. */
fun DownloadsProgressDialogFragment.Companion.showProgressDialog(fragmentManager: FragmentManager) {
    DownloadsProgressDialogFragment().show(fragmentManager, null)
}

/**
 * Hilt's inject() of the dialog: the Hilt base already injected the fields in onAttach, and, as in
 * Hilt, a second injection does nothing.
 */
fun BaseDialogFragment.inject() = Unit
