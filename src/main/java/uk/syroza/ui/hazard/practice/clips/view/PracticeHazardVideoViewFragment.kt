/*
 * Plays one hazard practice clip taken from the navigation arguments and scores it when playback
 * ends. Loading starts once the view is created, and the base fragment reports the finished
 * playback through onPlaybackFinished, which leads to showResult. showResult rates the clip,
 * submits that rating through the view model and then shows the result overlay. From the overlay,
 * the user can replay the same clip or go back.
 */
package uk.syroza.ui.hazard.practice.clips.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.hazard.practice.PracticeHazardVideoArgs
import app.hazard.practice.PracticeHazardVideoViewFragmentViewModel
import app.hazard.practice.submitResult
import app.delegate.viewbinding.viewBindingOf
import uk.syroza.R
import app.databinding.FragmentPracticeHazardVideoViewBinding
import uk.syroza.ui.widget.hazard.HazardVideoPlayer
import app.base.BaseHazardFragment
import uk.syroza.db.entities.HazardVideo

class PracticeHazardVideoViewFragment :
    BaseHazardFragment(R.layout.fragment_practice_hazard_video_view, 2) {

    val binding by viewBindingOf(FragmentPracticeHazardVideoViewBinding::bind)

    val navArgs by navArgs<PracticeHazardVideoArgs>()
    private val viewModel by viewModels<PracticeHazardVideoViewFragmentViewModel>()

    /**
     * A quality of 3 or more picks one result message and anything below picks the other, so 4
     * gives the first resource and 2 the second.
     */
    private fun getResultResId(quality: Int): Int =
        if (quality >= 3) 2131952503 else 2131952502

    override fun getVideoPlayer(): HazardVideoPlayer = binding.hazardPlayer

    override fun getPlayer(): HazardVideoPlayer = getVideoPlayer()

    /** The player, under the name the click listener uses. */
    @get:JvmName("videoPlayerView")
    val videoPlayer: HazardVideoPlayer
        get() = getVideoPlayer()

    /** The clip has played to its end: its result is shown. */
    override fun onPlaybackFinished() = showResult()

    /** Leaves the clip. */
    fun onExitClicked() = finishActivity()

    /** Ends the current attempt: the clip is loaded again, without touches or markers. */
    fun onVideoEnded(hazardVideo: HazardVideo) = loadVideo(hazardVideo)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The result overlay swallows touches so the player underneath is not reached
            containerDialogExitReview.setOnTouchListener { _, _ -> true }
            // The overlay is hidden before the reload so that it does not cover the new attempt.
            btnReplay.setOnClickListener {
                containerDialogExitReview.visibility = View.GONE
                loadVideo(navArgs.hazardVideo)
            }
            btnPlayResult.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The first attempt starts as soon as the view exists, using the clip from the navigation
        // arguments.
        loadVideo(navArgs.hazardVideo)
    }

    override fun showResult() {
        val currentVideo = navArgs.hazardVideo

        // The quality is computed once, so the value that is submitted is the same one that is
        // shown.
        val quality = getQuality(currentVideo)

        viewModel.submitResult(currentVideo, quality)

        binding.apply {
            containerDialogExitReview.visibility = View.VISIBLE
            // The score is formatted against a fixed maximum of 5, so a quality of 3 fills the
            // string with 3 and 5.
            txtTotalScore.text = getString(2131952496, quality, 5)
            txtResult.setText(getResultResId(quality))
        }
    }
}
