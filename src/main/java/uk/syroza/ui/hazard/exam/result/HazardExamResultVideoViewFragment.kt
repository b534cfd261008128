/*
 * Plays one hazard video from an exam result. When the view is created, it turns the video passed
 * as a navigation argument into a URI and loads it into the player, with the clipping-finished
 * callback taken from the base fragment.
 */
package uk.syroza.ui.hazard.exam.result

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.delegate.viewbinding.viewBinding
import app.examresult.HazardExamResultVideoViewFragmentArgs
import app.base.BaseHazardFragment
import uk.syroza.R
import app.databinding.FragmentHazardExamResultVideoViewBinding
import uk.syroza.ui.widget.hazard.HazardVideoPlayer
import video.VideoUtils

class HazardExamResultVideoViewFragment : BaseHazardFragment(R.layout.fragment_hazard_exam_result_video_view, 1) {
    private val binding by viewBinding(FragmentHazardExamResultVideoViewBinding::bind)
    private val args by navArgs<HazardExamResultVideoViewFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hazardPlayer.loadVideo(VideoUtils.getUri(requireContext(), args.hazardVideo), hazardClippingFinishedCallback(args.hazardVideo))
    }

    /**
     * Reads the binding on each access, so it is only usable while the view exists.
     */
    override val hazardPlayer: HazardVideoPlayer get() = binding.hazardPlayer

    /**
     * Returns the same player as hazardPlayer, so the base class and this fragment share one
     * instance.
     */
    override fun getPlayer(): HazardVideoPlayer = hazardPlayer
}
