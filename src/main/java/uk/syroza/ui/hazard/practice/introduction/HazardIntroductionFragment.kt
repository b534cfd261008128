package uk.syroza.ui.hazard.practice.introduction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.insets.applyHighlighterToolbar
import app.insets.applyPadding
import app.ui.hazard.CueVideoOnReadyListener
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentHazardIntroductionBinding
import app.delegate.viewbinding.viewBindingOf
import uk.syroza.ui.hazard.common.setPercentage

class HazardIntroductionFragment :
    BaseFragment(R.layout.fragment_hazard_introduction, 7) {

    private val viewModel: HazardIntroductionFragmentViewModel by viewModels()

    val binding by viewBindingOf(FragmentHazardIntroductionBinding::bind)

    override fun onResume() {
        super.onResume()
        // Set in onResume so the light system bars are applied again each time this screen returns
        // to the foreground.
        requireActivity().setSystemBarsLight(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding

        binding.toolbar.applyHighlighterToolbar()
        binding.container.applyPadding()
        binding.toolbar.setOnBackClick { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.button.setOnClickListener { binding.markCompleted(this) }

        // Tied to the view lifecycle, so toolbar updates stop once the view is destroyed.
        viewModel.progress.observe(viewLifecycleOwner) {
            this.binding.toolbar.setPercentage(it)
        }

        // Registered on viewLifecycleOwner, so the player follows the view's lifecycle events
        // and is released when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(this.binding.youtubePlayer)
        this.binding.youtubePlayer.addYouTubePlayerListener(CueVideoOnReadyListener())
    }

    companion object {
        // Stops the button from toggling again and records the introduction as fully watched.
        private fun FragmentHazardIntroductionBinding.markCompleted(fragment: HazardIntroductionFragment) {
            button.isCheckable = false
            fragment.viewModel.updateProgress(100)
        }

        /** The same, with the binding as a parameter, as the shared click listener calls it. */
        @JvmStatic
        @JvmName("markIntroductionCompleted")
        fun markCompleted(binding: FragmentHazardIntroductionBinding, fragment: HazardIntroductionFragment) =
            binding.markCompleted(fragment)
    }
}
