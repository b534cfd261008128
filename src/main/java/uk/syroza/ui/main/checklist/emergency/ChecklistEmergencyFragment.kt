/*
 * Emergency checklist screen with five independently toggled options and a send button. Pressing
 * send opens a dialer prefilled with the number tied to the lowest-indexed selected option.
 */
package uk.syroza.ui.main.checklist.emergency

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import app.databinding.ChecklistEmergencyBinding
import uk.syroza.R
import uk.syroza.ui.main.checklist.common.AChecklistItemFragment

class ChecklistEmergencyFragment : AChecklistItemFragment() {

    override val layoutRes = R.layout.checklist_emergency
    override val titleRes = R.string.checklist_emergency_procedures
    override val iconRes = R.drawable.ic_emergency_solid_24

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen's own views are the first child of the base fragment's content container;
        // this local binding hides the inherited one.
        val binding = ChecklistEmergencyBinding.bind(
            binding.containerContent.children.first()
        )
        with(binding) {

            // indexOfFirst picks the first selected option. If option2 and option4 are both
            // selected, the index is 1 and number 2 is used. With none selected, the index is -1,
            // which reaches the else branch.
            send.setOnClickListener {
                dialNumber(
                    when (listOf(
                        option1,
                        option2,
                        option3,
                        option4,
                        option5
                    ).indexOfFirst { it.isSelected }) {
                        1 -> getString(R.string.emergency_number_2)
                        2 -> getString(R.string.emergency_number_3)
                        3 -> getString(R.string.emergency_number_4)
                        4 -> getString(R.string.emergency_number_5)
                        DEFAULT_INDEX -> getString(R.string.emergency_number_1)
                        else -> ""
                    }
                )
            }

            // Each option toggles on its own, so more than one can be selected at once.
            arrayOf(option1, option2, option3, option4, option5).forEach { option ->
                option.setOnClickListener { option.isSelected = !option.isSelected }
            }
        }
    }

    /**
     * ACTION_DIAL only fills in the number in a dialer without placing the call, and the chooser
     * lets the user pick which app handles it.
     */
    fun dialNumber(number: String) =
        startActivity(Intent.createChooser(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$number")
        }, null))

    companion object {
        // Index of option1, which maps to the first emergency number.
        private const val DEFAULT_INDEX = 0
    }
}
