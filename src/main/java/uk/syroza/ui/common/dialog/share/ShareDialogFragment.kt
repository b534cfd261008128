package uk.syroza.ui.common.dialog.share

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import answer.AnswerState
import base.BaseDialogFragment
import ui.imagelist.ImageListAdapter
import javax.inject.Inject
import app.notification2.NotificationScheduler
import app.share.ShareConstants
import app.sharedialog.ShareDialogProvider
import uk.syroza.R
import app.databinding.DialogShareBinding
import viewbinding.viewBinding

class ShareDialogFragment : BaseDialogFragment(R.layout.dialog_share, 3) {

    /**
     * Computed once, on first read through isUnlockBonus.
     */
    private val unlockBonus: Boolean by lazy(ShareDialogProvider(this, 0))

    val isUnlockBonus: Boolean
        get() = unlockBonus

    private val binding by viewBinding(DialogShareBinding::bind)

    private val adapter: ImageListAdapter by lazy(ShareDialogProvider(this, 1))

    @Inject
    lateinit var sharingHelper: AnalyticsLogger

    @Inject
    lateinit var launcher: AnswerState

    @Inject
    lateinit var tracker: NotificationScheduler

    private val handler = Handler(Looper.getMainLooper())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Any tap on the root view closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }

        // Exactly one of the two containers is shown.
        binding.containerDefault.isGone = isUnlockBonus
        binding.containerUnlockBonus.isVisible = isUnlockBonus

        binding.recyclerView.apply {
            adapter = this@ShareDialogFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }.also {
            adapter.items = ShareConstants.getShareItems(requireContext())
            adapter.notifyDataSetChanged()
        }
    }

    companion object
}
