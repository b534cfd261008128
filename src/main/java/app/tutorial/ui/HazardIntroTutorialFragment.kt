/*
 * One-state tutorial page whose content depends on the boolean argument arg_option_hazard. When it
 * is true, the page shows the hazard button, plays the pt15 audio and uses one hint string.
 * Otherwise it shows the theory button, the pt3 audio and another hint. Each method reads the
 * argument afresh.
 */
package app.tutorial.ui

import android.os.Bundle
import android.view.View
import app.databinding.ContainerBinding
import uk.syroza.ui.theory.practice.flagged.FlaggedQuestionsClickListener
import app.insets.applyTopInsets
import app.insets.updateTopStatusBarMargin

class HazardIntroTutorialFragment :
    BaseSingleStateTutorialFragment(2131558542) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ContainerBinding.bind(view)

        // A missing arguments bundle or key counts as false, so the theory variant is the default.
        val isExtraHazard = (arguments?.getBoolean("arg_option_hazard") == true)

        when {
            isExtraHazard -> binding.btnHazard
            else -> binding.btnTheory
        }.run {
            // Inside run, these calls still target the binding's own views, not the chosen button.
            binding.topInsets.applyTopInsets()
            binding.logo.updateTopStatusBarMargin()
            visibility = View.VISIBLE
            setOnClickListener(FlaggedQuestionsClickListener(this@HazardIntroTutorialFragment, 4))
        }
    }

    override fun getAudioFileName(): String {
        return if (arguments?.getBoolean("arg_option_hazard") == true) {
            "Driving_App_pt15_v01.mp3"
        } else {
            "Driving_App_pt3_v01.mp3"
        }
    }

    override fun updateHintText() {
        val hintStringId = when {
            arguments?.getBoolean("arg_option_hazard") == true -> 2131952353
            else -> 2131952361
        }

        // requireView throws if there is no view yet; the hint is anchored to this view.
        val ctaView = requireView().findViewById<View>(2131362078)

        showHint(hintStringId, ctaView)
    }
}
