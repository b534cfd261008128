/*
 * Shows the hazard perception exam start screen: a toolbar, the clip count, time and passing
 * score, and a start button that stays disabled while the view model prepares the exam videos.
 * Start clicks go to a ClickListener built from this fragment, and a non-null exam result from
 * HazardExamContract takes the user back from this screen.
 */
package uk.syroza.ui.hazard.exam.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.delegate.viewbinding.viewBindingOf
import app.exam.InjectableFragment
import app.exam.StartHazardExamFragmentViewModel
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import app.io.setSystemBarsLight
import app.listeners.ClickListener
import navigation.setupToolbar as initNavigation
import com.fredporciuncula.flow.preferences.Preference
import javax.inject.Inject
import uk.syroza.R
import app.databinding.FragmentStartHazardExamBinding
import uk.syroza.ui.common.video.download.AVideoDownloadManagerViewModel
import uk.syroza.ui.hazard.HazardExamContract

class StartHazardExamFragment : InjectableFragment(R.layout.fragment_start_hazard_exam, 0) {
    @Inject
    lateinit var answerState: Preference<Boolean>

    /**
     * The purchase flag the exam needs, under the name the start button's click handler reads: the
     * injected answerState.
     */
    val premiumPurchased: Preference<Boolean>
        get() = answerState

    val binding by viewBindingOf(FragmentStartHazardExamBinding::bind)
    /**
     * Scoped to this fragment by viewModels(), so video preparation state survives configuration
     * changes but ends when the fragment is removed.
     */
    override val viewModel: StartHazardExamFragmentViewModel by viewModels()
    /**
     * Any non-null result navigates up; a null result leaves this screen open so the exam can be
     * started again.
     */
    val resultLauncher = registerForActivityResult(HazardExamContract()) { result ->
        if (result != null) findNavController().navigateUp()
    }

    override val screenTitleRes: Int
        get() = R.string.hazard_exam

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the system bar style is set again when the user returns from
        // another screen.
        requireActivity().setSystemBarsLight(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavigation(binding.toolbar, R.drawable.ic_fab_back)
        // Emits true while the exam videos are being prepared, false once done.
        viewModel.prepareExamVideos().observe(viewLifecycleOwner) { isPreparing ->
            binding.btnStartExam.isEnabled = !isPreparing
        }
        with(binding) {
            toolbar.applyTopInsets()
            btnStartExam.applyBottomInsets()
            textTitle.setText(R.string.hazard_perception)
            btnStartExam.setOnClickListener {
                ClickListener(this@StartHazardExamFragment, 6).onClick(it)
            }
            // The clip count and minutes both come from the view model's videoSize, so these
            // labels show its figures.
            val defaultSize = viewModel.videoSize
            textTotalQuestions.text = defaultSize.clips.toString()
            textTotalTime.text = defaultSize.minutes.toString()
            textPassingScore.text = 5.toString()
        }
    }
}
