/*
 * Shows a full-screen, transparent congratulations dialog that starts a confetti animation in its
 * host view and, when dismissed, posts an empty fragment result so the caller can react.
 */
package app.test.result

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.setFragmentResult
import app.backpress.DispatchingLambda
import app.base.BaseDialogFragment
import app.databinding.DialogCongratulationsBinding
import uk.syroza.R

class CongratulationsDialogFragment : BaseDialogFragment (R.layout.dialog_congratulations) {

    private val confettiManager by lazy(DispatchingLambda(this, 16))

    override fun onStart() {
        super.onStart()
        // Clearing the window background and matching the parent size let the layout and confetti
        // cover the whole screen instead of sitting in the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is posted before super.onDismiss under a key that listeners must match; the
        // bundle carries no data, only the signal that the dialog closed.
        setFragmentResult("congratulations_dialog_request_key", bundleOf())
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DialogCongratulationsBinding.bind(view)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // The host needs its final size before the confetti can be laid out
        binding.viewConfettiHost.doOnPreDraw {
            ConfettiRain(confettiManager as Bitmap).start(binding.viewConfettiHost)
        }
    }
}
