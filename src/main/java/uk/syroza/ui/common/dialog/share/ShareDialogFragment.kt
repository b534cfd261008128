/*
 * Shows a share sheet with a horizontal list of share targets, in either a default or an
 * unlock-bonus layout. showDialog packs the source and a bonus flag into the arguments. The bonus
 * flag and the list adapter both come lazily from ShareDialogProvider, so neither is resolved
 * until first read. Once a share starts, onShared stores true in the injected Boolean preference
 * and closes the dialog, which a tap on the root view also does.
 */
package uk.syroza.ui.common.dialog.share

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fredporciuncula.flow.preferences.Preference
import app.base.BaseDialogFragment
import ui.imagelist.ImageListAdapter
import javax.inject.Inject
import app.notification2.NotificationScheduler
import app.share.ShareConstants
import app.sharedialog.ShareDialogProvider
import uk.syroza.R
import app.databinding.DialogShareBinding
import app.delegate.viewbinding.viewBinding

class ShareDialogFragment : BaseDialogFragment(R.layout.dialog_share, 3) {

    /**
     * Computed on first read, then cached; the provider result is cast, so a non-Boolean value
     * throws.
     */
    private val unlockBonus: Boolean by lazy { ShareDialogProvider(this, 0)() as Boolean }

    val isUnlockBonus: Boolean
        get() = unlockBonus

    private val binding by viewBinding(DialogShareBinding::bind)

    private val adapter: ImageListAdapter by lazy { ShareDialogProvider(this, 1)() as ImageListAdapter }

    @Inject
    lateinit var sharingHelper: AnalyticsLogger

    @Inject
    lateinit var launcher: Preference<Boolean>

    @Inject
    lateinit var tracker: NotificationScheduler

    val handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Full width, but the height wraps its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.root.setOnClickListener {
            dismiss()
        }

        // Exactly one of the two containers is shown, chosen by the bonus flag.
        binding.containerDefault.isGone = isUnlockBonus
        binding.containerUnlockBonus.isVisible = isUnlockBonus

        binding.recyclerView.apply {
            adapter = this@ShareDialogFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }.also {
            // Items are assigned after the adapter is attached, and notifyDataSetChanged redraws
            // the whole list because no diff is computed.
            adapter.items = ShareConstants.getShareItems(requireContext())
            adapter.notifyDataSetChanged()
        }
    }

    /** ActionHandler's name for [isUnlockBonus]. */
    @JvmName("isUnlockBonusNow")
    fun isUnlockBonus(): Boolean = unlockBonus

    /** The analytics logger (the injected [sharingHelper]) under the name ActionHandler reads. */
    val analyticsFunctions: AnalyticsLogger
        get() = sharingHelper

    /** Called once a share was started: sharing unlocks the bonus clips; the dialog closes. */
    fun onShared() {
        // The preference is written before the attachment check, so it is stored even if the
        // dialog is already gone.
        launcher.set(true)
        // Skips dismissing a fragment that is no longer attached; state loss is allowed so closing
        // does not throw after the host's state is saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Argument keys for the bundle built in showDialog.
         */
        const val ARG_SHOW_BONUS_LAYOUT = "argShowBonusLayout"
        const val ARG_SOURCE = "source"
        private const val TAG = "ShareDialogFragment"

        /**
         * Shows the share dialog; opened from the bonus clips list ("hazard list") it shows the
         * unlock-bonus layout.
         */
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, source: String) {
            ShareDialogFragment().apply {
                // The source "hazard list" gives true and any other source gives false; the match
                // is exact and case-sensitive.
                arguments = bundleOf(ARG_SHOW_BONUS_LAYOUT to (source == "hazard list"), ARG_SOURCE to source)
            }.show(fragmentManager, TAG)
        }
    }
}
