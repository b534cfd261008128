/*
 * Runs the hazard exam one clip at a time, driven by the view model's current-video stream. Each
 * emitted clip is stored and loaded with the result box hidden. When playback ends, the clip is
 * scored, the score is submitted and the touches are recorded, and the box offers either the next
 * clip or the results. Choosing the results marks the exam finished and sets RESULT_OK, so a later
 * emission closes the activity instead of replaying a clip.
 */
package uk.syroza.ui.hazard.exam

import android.os.Bundle
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentHazardExamBinding
import app.base.BaseHazardFragment
import timber.log.Timber
import uk.syroza.R
import uk.syroza.db.entities.HazardVideo
import uk.syroza.ui.hazard.common.fileName2
import uk.syroza.ui.widget.hazard.HazardVideoPlayer

class ExamHazardHostFragment :
    BaseHazardFragment(R.layout.fragment_hazard_exam, INITIAL_INDEX) {

    /* ──────────────── view-binding & view-model ──────────────── */
    private lateinit var binding: FragmentHazardExamBinding
    private val viewModel: ExamHazardHostFragmentViewModel by viewModels()
    private val touchPositions = ExamTouchPositions()
    lateinit var currentVideo: HazardVideo

    /* ──────────────────────── lifecycle ───────────────────────── */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHazardExamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands the latest clip again to each new view, which is how returning from the
        // results reaches the finished check in showVideo.
        viewModel.currentVideo.observe(viewLifecycleOwner, ::handle)

        binding.dialogNext.setOnClickListener { viewModel.nextVideo() }
        binding.dialogToResults.setOnClickListener { showResults() }
    }

    private fun handle(video: HazardVideo) {
        // Must be set before playback ends, since onPlaybackFinished reads this lateinit field.
        currentVideo = video
        showVideo(video)
    }

    override fun getPlayer(): HazardVideoPlayer = binding.hazardPlayer

    /**
     * Shows a clip of the exam with the result box hidden. After the exam (back from the results)
     * the exam is left instead.
     */
    fun showVideo(video: HazardVideo) {
        if (viewModel.finished) {
            finishActivity()
            return
        }
        binding.containerDialog.isVisible = false
        binding.dialogNext.isVisible = false
        binding.dialogToResults.isVisible = false
        loadVideo(video)
    }

    /** The exam is over: it reports success to the start screen and shows the results. */
    private fun showResults() {
        viewModel.finished = true
        // Set before navigating so the result is already in place when the activity is finished
        // later.
        requireActivity().setResult(Activity.RESULT_OK)
        findNavController().navigate(R.id.action_examHazardHostFragment_to_hazardExamResultFragment)
    }

    override fun onPlaybackFinished() {
        val video = currentVideo
        val score = scoreTouch(video)
        // The id comes from the view model's list at the current index, not from currentVideo.
        val videoId = viewModel.examVideos[viewModel.currentVideoIndex].id

        viewModel.submitExamVideoScore(videoId, score)

        val touches = getPlayer().touchPositions
        val touchesFloat = touches.toFloatArray()
        Timber.tag("Hazard").d("Touch positions: ${touchesFloat.joinToString(", ")}")
        // Keyed by the clip's fileName2, so two clips sharing that value keep only the later
        // touches.
        touchPositions.answers[currentVideo.fileName2] = touchesFloat
        // Only the last clip offers results; with three clips, index 2 shows the results button
        // and indexes 0 and 1 show the next button.
        if (viewModel.currentVideoIndex == viewModel.examVideos.size - 1)
        {
            binding.containerDialog.isVisible = true
            binding.dialogToResults.isVisible = true
        }
        else
        {
            binding.containerDialog.isVisible = true
            binding.dialogNext.isVisible = true
        }
    }

    companion object {
        /**
         * Passed to the base class constructor as its starting index.
         */
        private const val INITIAL_INDEX = 0
    }
}
