package uk.syroza.ui.hazard.exam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.databinding.ChecklistItemBinding
import di.QuestionRepository
import hostfragment.BaseHazardFragment
import timber.log.Timber
import uk.syroza.R
import uk.syroza.db.entities.HazardVideo
import uk.syroza.ui.widget.hazard.HazardVideoPlayer

class ExamHazardHostFragment :
    BaseHazardFragment(R.layout.fragment_hazard_exam, INITIAL_INDEX) {

    /* ──────────────── view-binding & view-model ──────────────── */
    private lateinit var binding: ChecklistItemBinding
    private val viewModel: ExamHazardHostFragmentViewModel by viewModels()
    private lateinit var touchPositions: QuestionRepository
    private lateinit var currentVideo: HazardVideo

    /* ──────────────────────── lifecycle ───────────────────────── */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChecklistItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // currentVideo is lateinit and set only by this observer, so playback must not finish
        // before the first video is emitted.
        viewModel.currentVideo.observe(viewLifecycleOwner, ::handle)

        // Both buttons advance the view model; onPlaybackFinished makes only one of them visible.
        binding.dialogNext.setOnClickListener { viewModel.nextVideo() }
        binding.dialogToResults.setOnClickListener { viewModel.nextVideo() }
    }

    private fun handle(video: HazardVideo) {
        currentVideo = video
    }

    override fun getPlayer(): HazardVideoPlayer = binding.hazardPlayer

    override fun onPlaybackFinished() {
        val video = currentVideo
        val score = scoreTouch(video)
        // The id comes from the view model's index, not from currentVideo, so both must refer to
        // the same video.
        val videoId = viewModel.examVideos[viewModel.currentVideoIndex].id

        viewModel.submitExamVideoScore(videoId, score)

        val touches = getPlayer().touchPositions
        val touchesFloat = touches.toFloatArray()
        Timber.tag("Hazard").d("Touch positions: ${touchesFloat.joinToString(", ")}")
        touchPositions.answers[currentVideo.fileName2] = touchesFloat
        // The last index is size - 1: with 5 exam videos, index 4 shows the results button instead
        // of next.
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
        private const val INITIAL_INDEX = 0
    }
}
