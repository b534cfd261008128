/*
 * One tutorial step: it gives its base class the voice-over clip name, sets the toolbar progress
 * to 45, and shows the studied-level hint anchored to the introduction background view.
 * onViewCreated calls super first, so the base setup runs before the progress is set.
 */
package uk.syroza.ui.tutorial.steps

import android.os.Bundle
import android.view.View

import app.databinding.FragmentTutorialHazardCategoriesBinding
import app.tutorial.ui.BaseSingleStateTutorialFragment
import uk.syroza.R
import app.delegate.viewbinding.viewBindingOf

class TutorialHazardCategoriesFragment :
    BaseSingleStateTutorialFragment(R.layout.fragment_tutorial_hazard_categories) {
    private val binding: FragmentTutorialHazardCategoriesBinding by viewBindingOf(
        FragmentTutorialHazardCategoriesBinding::bind
    )

    override fun getAudioFileName(): String =
        "Driving_App_pt16_v01.mp3"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setProgress(45)
    }

    override fun updateHintText() {
        showHint(
            binding.viewIntroductionBackground,
            R.string.tutorial_before_hazard_studied_level,
            R.dimen.tutorial_hint_studied_level
        )
    }
}
