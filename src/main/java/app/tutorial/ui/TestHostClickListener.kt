/*
 * Click handler for the tutorial test-host page. Mode 0 opens a dialog describing SAMPLE_TEST, and
 * any other mode toggles both checkable views in the fragment's binding.
 */
package app.tutorial.ui

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.databinding.DialogTutorialSampleTestBinding
import androidx.appcompat.app.AlertDialog
import uk.syroza.ui.tutorial.steps.TutorialTestHostFragment

class TestHostClickListener(private val fragment: TutorialTestHostFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val dialogBinding = DialogTutorialSampleTestBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                val titleView = dialogBinding.textTitle as TextView
                val sampleTest = TutorialTestHostFragment.SAMPLE_TEST
                titleView.setText(sampleTest.title)
                (dialogBinding.textMessage as TextView).setText(fragment.getString(2131952285, sampleTest.detail))
                val dialog = AlertDialog.Builder(fragment.requireContext()).setView(dialogBinding.root).create()
                (dialogBinding.btnClose as TextView).setOnClickListener { dialog.dismiss() }
                // Runs on every dismissal, whether from the close button or otherwise.
                dialog.setOnDismissListener(TutorialTestDismissListener(fragment))
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
            }
            else -> {
                // Toggling both checkables flips each one's state independently; it does not make
                // them match.
                this.fragment.binding.firstCheckable.toggle()
                this.fragment.binding.secondCheckable.toggle()
            }
        }
    }
}
