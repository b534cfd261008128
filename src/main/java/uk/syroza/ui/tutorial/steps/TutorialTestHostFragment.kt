/*
 * Runs a five-step walkthrough over a mock test question screen filled with one fixed sample
 * question. getStates lists the steps as the private Highlights entries. The other overrides each
 * take one of those entries and either return its audio file name, wire its views and listeners
 * (applyHighlightState) or show its hint (showHighlight). Steps move on only through nextState,
 * called from user actions: a tap on a choice, a tap on the explanation area, or a change to a
 * checkbox. The choices exist twice, on the real question layout and on a cover copy, and every
 * update goes to both so they stay alike.
 */
package uk.syroza.ui.tutorial.steps

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.FragmentTutorialTestHostBinding
import app.delegate.viewbinding.viewBinding
import app.exam.models.Question
import app.insets.applyBottomInsets
import app.insets.applyToolbarInsets
import tutorialui.BaseStepFragment
import uk.syroza.R
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

class TutorialTestHostFragment : BaseStepFragment(R.layout.fragment_tutorial_test_host) {

    val binding by viewBinding(FragmentTutorialTestHostBinding::bind)

    /**
     * values() keeps declaration order, so the list is selectAnswer, correctAnswerSelected,
     * showExplanation, markQuestion, viewResults; the other overrides cast the entry they receive
     * back to Highlights.
     */
    override fun getStates(): List<Enum<*>> = Highlights.values().toList()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyToolbarInsets()
        binding.bottomInsets.applyBottomInsets()

        // The text is hard-coded English, which is why SetTextI18n is suppressed above; the view
        // is made visible whatever the layout sets.
        binding.question.textMessageLastAttempt.apply {
            visibility = View.VISIBLE
            text = "Last 2 attempts were wrong"
        }
        // Only the text-choice container is shown, since the sample question has all of its image
        // fields null.
        binding.question.containerTextChoices.visibility = View.VISIBLE
        binding.question.containerGraphicChoices.visibility = View.GONE
        // The question label and the overlay label get the same text and size so both copies look
        // alike; getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX and
        // is not scaled a second time.
        listOf(binding.question.labelThree, binding.textLabel).forEach { label ->
            label.apply {
                visibility = View.VISIBLE
                text = SAMPLE_QUESTION.questionText
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.syroza_questionTextSize2)
                )
            }
        }
        binding.question.labelOne.text = SAMPLE_QUESTION.questionType

        // Each !! throws if that answer is null; SAMPLE_QUESTION sets all four. The same map goes
        // to the cover and to the real container so both list identical choices.
        binding.containerTextChoicesCover.setChoices(
            mapOf(
                Choice.A to SAMPLE_QUESTION.answerA!!,
                Choice.B to SAMPLE_QUESTION.answerB!!,
                Choice.C to SAMPLE_QUESTION.answerC!!,
                Choice.D to SAMPLE_QUESTION.answerD!!,
            )
        )
        binding.question.containerTextChoices.setChoices(
            mapOf(
                Choice.A to SAMPLE_QUESTION.answerA!!,
                Choice.B to SAMPLE_QUESTION.answerB!!,
                Choice.C to SAMPLE_QUESTION.answerC!!,
                Choice.D to SAMPLE_QUESTION.answerD!!,
            )
        )
        // Both listeners pass the correct answer (Choice.C) and isCorrect = false, so
        // toggleSelectedAnswer alone decides how the choice is drawn.
        SAMPLE_QUESTION.correctAnswer.let { selectedAnswer ->
            binding.containerTextChoicesCover.setOnClickListener {
                toggleSelectedAnswer(
                    choice = selectedAnswer,
                    isCorrect = false
                )
            }
            binding.question.containerTextChoices.setOnClickListener {
                toggleSelectedAnswer(
                    choice = selectedAnswer,
                    isCorrect = false
                )
            }
        }

    }

    companion object {
        /**
         * Only questionText, questionType, the four answers and correctAnswer are read in this
         * file; the image and state fields are all null.
         */
        val SAMPLE_QUESTION = Question(
            id = 0,
            testId = "AB2001",
            vehicleType = VehicleType.CAR,
            topic = TopicEnum.ALERTNESS,
            correctAnswer = Choice.C,
            questionText = "What should you do before making a U-turn?",
            questionType = "Mark one answer",
            answerA = "Give an arm signal as well as using your indicators",
            answerB = "Check road markings to see that U-turns are permitted",
            answerC = "Look over your shoulder for a final check",
            answerD = "Select a higher gear than normal",
            hint = "If you have to make a U-turn, slow down and ensure that the road is clear in both directions. Make sure that the road is wide enough for you to carry out the manoeuvre safely. Use your mirrors and look round to check it's safe before turning across the road.",
            imageMD5 = null,
            imageView = null,
            imageSize = null,
            imageLocation = null,
            isWatched = null,
            vocName = null
        )

        /**
         * The entries are in lower case, hence the suppression.
         */
        @Suppress("EnumEntryName")
        private enum class Highlights {
            selectAnswer,
            correctAnswerSelected,
            showExplanation,
            markQuestion,
            viewResults,
        }
    }

    /**
     * Each step has its own audio file. An Enum that is not a Highlights entry throws
     * ClassCastException at the cast, and because the when is exhaustive a new entry will not
     * compile until it gets a file name here.
     */
    override fun getAudioFileName(state: Enum<*>): String {
        return when (state as Highlights) {
            Highlights.selectAnswer -> "Driving_App_pt5_v01.mp3"
            Highlights.correctAnswerSelected -> "Driving_App_pt6_v01.mp3"
            Highlights.showExplanation -> "Driving_App_pt7_v01.mp3"
            Highlights.markQuestion -> "Driving_App_pt8_v01.mp3"
            Highlights.viewResults -> "Driving_App_pt9_v01.mp3"
        }
    }

    override fun applyHighlightState(state: Enum<*>) {
        when (state as Highlights) {
            // Both answer steps only link the cover to the real choices; they advance through
            // toggleSelectedAnswer, not through a listener set here.
            Highlights.selectAnswer, Highlights.correctAnswerSelected -> {
                binding.containerTextChoicesCover.linkViews(binding.question.containerTextChoices)
            }

            Highlights.showExplanation -> {
                // The choice cover is hidden from this step on; after that, a tap on the
                // explanation area is the only way forward.
                binding.containerTextChoicesCover.isGone = true
                binding.containerExplain.linkViews(
                    anchorView = binding.containerExplainAnchor,
                )
                binding.containerExplain.setOnClickListener {
                    nextState()
                }
            }

            Highlights.markQuestion -> {
                // The explanation area is hidden and the flag row is shown in its place.
                binding.containerExplain.isVisible = false
                binding.containerFlagCheckbox.isVisible = true
                // A tap on the row flips the checkbox, which fires the checked-change listener
                // below and so calls nextState; a change to the box made in code would advance the
                // step too.
                binding.containerFlagCheckbox.setOnClickListener {
                    binding.checkBox.isChecked = !binding.checkBox.isChecked
                }
                binding.checkBox.setOnCheckedChangeListener { _, _ ->
                    nextState()
                }
                binding.containerFlagCheckbox.linkViews(
                    anchorView = binding.containerFlagCheckboxAnchor,
                )
            }

            // The flag row is hidden; any change to checkBox2 calls nextState from the last step.
            Highlights.viewResults -> {
                binding.containerFlagCheckbox.isGone = true
                binding.containerQuestionCover.linkViews(
                    anchorView = binding.question.containerQuestion,
                )
                binding.checkBox2.setOnCheckedChangeListener { _, _ ->
                    nextState()
                }
            }
        }
    }


    /**
     * The first two steps call showText on the real choices. The last three call highlightView
     * with dimAlpha2, and showExplanation and markQuestion both target the last-attempt message.
     */
    override fun showHighlight(state: Enum<*>) {
        when (state as Highlights) {
            Highlights.selectAnswer -> showText(R.string.test_host_select_answer, binding.question.containerTextChoices)
            Highlights.correctAnswerSelected -> showText(
                R.string.test_host_correct_answer,
                binding.question.containerTextChoices
            )

            Highlights.showExplanation -> binding.question.apply {
                highlightView(
                    viewToHighlight = textMessageLastAttempt,
                    textRes = R.string.test_host_explanation,
                    dimAlpha = R.dimen.syroza_dimAlpha2
                )
            }

            Highlights.markQuestion -> binding.question.apply {
                highlightView(
                    viewToHighlight = textMessageLastAttempt,
                    textRes = R.string.test_host_flag_question,
                    dimAlpha = R.dimen.syroza_dimAlpha2
                )
            }

            Highlights.viewResults -> binding.question.apply {
                highlightView(
                    viewToHighlight = containerQuestion,
                    textRes = R.string.test_host_view_results,
                    dimAlpha = R.dimen.syroza_dimAlpha2
                )
            }
        }
    }



    /**
     * Starts false and flips on every toggleSelectedAnswer call, so it is true after odd-numbered
     * taps and false after even-numbered ones.
     */
    private var answerSelected = false

    /**
     * The sample's answer [choice] was tapped on the question or its cover: it shows as chosen
     * (and as right once [isCorrect] or chosen again), and the step is done.
     */
    fun toggleSelectedAnswer(choice: Choice, isCorrect: Boolean) {
        // Worked trace with isCorrect = false, as both callers pass: the first tap sets true, so
        // setChoiceUnrevealing(C) runs; the second tap sets false, so setChoiceCorrect(C) runs.
        // Each tap calls nextState once.
        answerSelected = !answerSelected
        listOf(binding.containerTextChoicesCover, binding.question.containerTextChoices).forEach {
            if (isCorrect || !answerSelected) it.setChoiceCorrect(choice) else it.setChoiceUnrevealing(choice)
        }
        nextState()
    }
}
