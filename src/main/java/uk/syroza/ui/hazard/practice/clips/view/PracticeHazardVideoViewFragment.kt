package uk.syroza.ui.hazard.practice.clips.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.hazard.practice.PracticeHazardVideoArgs
import app.hazard.practice.PracticeHazardVideoViewFragmentViewModel
import binding.viewBindingOf
import uk.syroza.R
import uk.syroza.databinding.FragmentPracticeHazardVideoViewBinding
import uk.syroza.ui.widget.hazard.HazardVideoPlayer
import video.BaseHazardFragment

class PracticeHazardVideoViewFragment :
    BaseHazardFragment(R.layout.fragment_practice_hazard_video_view, 2) {

    private val binding by viewBindingOf(FragmentPracticeHazardVideoViewBinding::bind)

    private val navArgs by navArgs<PracticeHazardVideoArgs>()
    private val viewModel by viewModels<PracticeHazardVideoViewFragmentViewModel>()

    /**
     * A quality of 3 or more picks one result text, and anything lower picks the other.
     */
    private fun getResultResId(quality: Int): Int =
        if (quality >= 3) 2131952503 else 2131952502

    override fun getVideoPlayer(): HazardVideoPlayer = binding.hazardPlayer

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The result overlay swallows touches so the player underneath is not reached
            containerDialogExitReview.setOnTouchListener { _, _ -> true }
            btnReplay.setOnClickListener {
                // The overlay is hidden before the same video is reloaded for another attempt.
                containerDialogExitReview.visibility = View.GONE
                loadVideo(navArgs.hazardVideo)
            }
            btnPlayResult.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        loadVideo(navArgs.hazardVideo)
    }

    override fun showResult() {
        val currentVideo = navArgs.hazardVideo

        val quality = getQuality(currentVideo)

        // The result is submitted before the overlay shows it.
        viewModel.submitResult(currentVideo, quality)

        binding.apply {
            containerDialogExitReview.visibility = View.VISIBLE
            // Quality is formatted against a fixed maximum of 5, so a quality of 4 is shown with 5
            // as the total.
            txtTotalScore.text = getString(2131952496, quality, 5)
            txtResult.setText(getResultResId(quality))
        }
    }
}
