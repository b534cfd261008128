package uk.syroza.ui.tutorial.steps

import android.view.View
import app.databinding.FragmentTutorialPracticeTopicsBinding
import app.delegate.viewbinding.viewBindingOf
import app.tutorial.ui.PracticeTopicsLayoutTask
import tutorialui.BaseStepFragment
import uk.syroza.R
import uk.syroza.ui.theory.practice.flagged.FlaggedQuestionsClickListener

/**
 * The tutorial's practice topics page: it points at the topics, then at the flagged questions and
 * then at the statistics; tapping what a step points at completes it (FlaggedQuestionsClickListener
 * kind 5).
 */
class TutorialPracticeTopicsFragment : BaseStepFragment(R.layout.fragment_tutorial_practice_topics) {

    val binding: FragmentTutorialPracticeTopicsBinding by viewBindingOf(FragmentTutorialPracticeTopicsBinding::bind)

    private enum class Highlights {
        PRACTICE_TOPICS,
        FLAGGED_QUESTIONS,
        STATISTICS,
    }

    override fun getStates(): List<Enum<*>> = Highlights.values().toList()

    override fun getAudioFileName(state: Enum<*>): String = when (state as Highlights) {
        Highlights.PRACTICE_TOPICS -> "Driving_App_pt4_v01.mp3"
        Highlights.FLAGGED_QUESTIONS -> "Driving_App_pt11_v01.mp3"
        Highlights.STATISTICS -> "Driving_App_pt12_v01.mp3"
    }

    override fun applyHighlightState(state: Enum<*>) {
        // Each step shows its own pointer and hides the one before; the layout task places it
        // once the page is measured.
        val (target, pointer, mode) = when (state as Highlights) {
            Highlights.PRACTICE_TOPICS -> Triple(binding.textPracticeTopics, binding.topicsPointer, 1)
            Highlights.FLAGGED_QUESTIONS -> Triple(binding.btnOpenFlagged, binding.flaggedPointer, 2)
            Highlights.STATISTICS -> Triple(binding.btnOpenStatistic, binding.statisticPointer, 3)
        }
        listOf(binding.topicsPointer, binding.flaggedPointer, binding.statisticPointer).forEach {
            it.visibility = if (it === pointer) View.VISIBLE else View.GONE
        }
        listOf(binding.textPracticeTopics, binding.btnOpenFlagged, binding.btnOpenStatistic).forEach {
            it.setOnClickListener(if (it === target) FlaggedQuestionsClickListener(this, 5) else null)
        }
        binding.root.post(PracticeTopicsLayoutTask(target, this, mode))
        // The voice checkbox moves next to the part the step is about.
        binding.root.post(PracticeTopicsLayoutTask(target, this, 0))
    }

    override fun showHighlight(state: Enum<*>) {
        when (state as Highlights) {
            Highlights.PRACTICE_TOPICS -> showText(R.string.tutorial_practice_topics_hint, binding.textPracticeTopics)
            Highlights.FLAGGED_QUESTIONS -> showText(R.string.tutorial_flagged_hint, binding.btnOpenFlagged)
            Highlights.STATISTICS -> showText(R.string.tutorial_statistics_hint, binding.btnOpenStatistic)
        }
    }
}
