package examtest

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.di.ActionGlobalToTestResults
import app.exam.models.Question
import choices.ChoiceContainer
import test.TheoryFeedback
import ui.theory.test.TestScreenBaseFragment
import uk.syroza.R
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TestType

/**
 * Base of the screens that show theory questions: the practice and exam test hosts and the single
 * question review. It wires the answer choices, the exit dialog and the review prompt of
 * TestScreenBaseFragment. mode is the merge id and is only passed on.
 */
abstract class BaseTestFragment(@LayoutRes layout: Int = 0, mode: Int = 0) : TestScreenBaseFragment(layout) {

    /**
     * Gets the choice tapped on an open question.
     */
    open val fragmentCallback: (Choice) -> Any? = {}

    open val isTimedTest: Boolean = false

    /**
     * True where back simply leaves the screen, without the exit dialog.
     */
    open val isNavigationAllowed: Boolean = false

    open val feedbackCallback: (TheoryFeedback) -> Unit = {}

    private var onFinishAction: () -> Unit = {}
    private var onExitAction: () -> Unit = {}
    private var isResumable: Boolean = true

    /**
     * Whether the correct answer is shown next to the user's choice.
     */
    open fun shouldShowCorrectAnswer(): Boolean = true

    override fun isAnswerRevealed(): Boolean = shouldShowCorrectAnswer()

    override fun viewCreatedBlock(): suspend () -> Unit = {}

    /**
     * Subclasses bind the exit dialog's actions here with bindActions.
     */
    open fun setupActions() {}

    /**
     * Actions of the exit dialog: finish the test, or leave it. A test that can't be resumed
     * offers only finishing.
     */
    fun bindActions(onFinish: () -> Unit, onExit: () -> Unit, isResumable: Boolean) {
        this.onFinishAction = onFinish
        this.onExitAction = onExit
        this.isResumable = isResumable
    }

    open fun getOnBackPressedListener(): (Any?) -> Unit = { exitCallback() }

    fun exitCallback() {
        if (isNavigationAllowed) {
            findNavController().navigateUp()
        } else {
            showExitDialog(onFinishAction, onExitAction, !isResumable)
        }
    }

    override fun onExitRequested() {
        getOnBackPressedListener().invoke(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
    }

    /**
     * Opens the choices of the shown question; a tap goes to fragmentCallback.
     */
    fun showChoices(question: Question) {
        (answers as ChoiceContainer).setOnClickListener { choice -> fragmentCallback(choice) }
    }

    /**
     * Shows a stored answer against the correct one.
     */
    fun showChoices(correct: Choice, chosen: Choice) {
        lockChoices()
        showAnswerResult(correct, chosen)
    }

    fun lockChoices() {
        clearAnswerClickListener()
    }

    fun showAnswer(correct: Choice, userChoice: Choice) {
        showAnswerResult(correct, userChoice)
    }

    /**
     * Tells how the question went the last time it was answered.
     */
    fun showAttempts(attempts: Int, passed: Boolean) {
        val message = contentContainer.textMessageLastAttempt
        message.isVisible = attempts > 0
        message.setText(if (passed) R.string.last_attempt_correct else R.string.last_attempt_wrong)
    }

    fun canRequestReview(): Boolean = reviewManager != null && shouldShowReviewDuringTest.get()

    fun requestReview() {
        val manager = reviewManager ?: return
        val info = reviewInfo ?: return
        manager.launchReviewFlow(requireActivity(), info)
    }

    fun navigateToTestResults(testType: TestType) {
        findNavController().navigate(ActionGlobalToTestResults(testType, null))
    }
}
