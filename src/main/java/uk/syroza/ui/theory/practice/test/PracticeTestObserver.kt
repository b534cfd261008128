/*
 * Serves as one callback whose behaviour is fixed by kind: 0 renders a TestQuestion, 1 updates the
 * question counter, 2 navigates to results with the TestSession it is given, 3 submits a Choice
 * through the view model, and any other kind treats the value as a Boolean. Every branch reads
 * shared state through the fragment's binding, content container or view model, so these must be
 * ready before the observer is invoked.
 */
package uk.syroza.ui.theory.practice.test

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.syroza.R
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TestType
import app.di.ActionGlobalToTestResults
import navigation.NavigationHelper
import app.exam.models.TestQuestion
import app.rateus.choice.ProtocolTopicUtils
import android.graphics.Color
import android.view.View

class PracticeTestObserver(
    private val fragment: PracticeTestFragment,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val testQuestion = value as TestQuestion
                // Falls back to the session topic's title when the question has no video title.
                fragment.binding.questionText.text = testQuestion.question.questionVideo?.videoTitle ?: fragment.requireContext()
                    .getString(ProtocolTopicUtils.getTopicResources(fragment.viewModel.session.topic).titleRes)
                fragment.binding.checkBox.isChecked = testQuestion.userData.flagged

                val b = fragment.contentContainer
                // Resets every choice view's background first, so colours applied for an earlier
                // question do not remain.
                b.containerTextChoices.choiceViews.values.forEach { it.setBackgroundColor(Color.TRANSPARENT) }
                b.textMessageLastAttempt.visibility = View.GONE

                val question = testQuestion.question
                fragment.showQuestion(question)

                val userChoice = testQuestion.userChoice
                // An answered question is locked and shown with its result. Otherwise choices are
                // shown for the view model's current question, which must be non-null.
                if (userChoice != null) {
                    fragment.lockChoices()
                    fragment.showAnswer(question.correctAnswer, userChoice)
                } else {
                    val r = fragment.viewModel.question.getValue()!!.question
                    fragment.showChoices(r)
                }
                // Because the check is passed != false, null counts as passed and only an explicit
                // false yields false.
                fragment.showAttempts(
                    testQuestion.userData.attempts,
                    testQuestion.userData.passed != false
                )
                return Unit
            }
            1 -> {
                // index is zero-based: index 0 with 20 questions passes 1 and 20 to the string.
                val index = value as Int
                fragment.binding.questionNumber.text = fragment.getString(
                    R.string.practice_question_of_length,
                    index + 1,
                    fragment.viewModel.questionCount
                )
                return Unit
            }
            2 -> {
                val r = value as TestSession
                NavigationHelper.navigateToTestResults(
                    fragment,
                    ActionGlobalToTestResults(TestType.PRACTICE, r),
                )
                return Unit
            }
            3 -> {
                val choice = value as Choice
                val vm = fragment.viewModel
                val testQuestion = vm.question.getValue()!!
                // lastAnswer is read before launching, so the coroutine uses the value current
                // when the choice arrived. This branch returns true rather than Unit.
                val lastAnswer = vm.lastAnswer
                vm.viewModelScope.launch {
                    vm.submitAnswer(lastAnswer, testQuestion.userData, choice, false)
                }
                return true
            }
        }
        // Reached for any kind other than 0 to 3. A false value hides the click blocker and
        // navigates to results with the view model's current session.
        val show = value as Boolean
        fragment.binding.clickBlocker.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            NavigationHelper.navigateWithArgs(
                fragment,
                R.id.action_testQuestionsFragment_to_testResultsFragment,
                ActionGlobalToTestResults(TestType.PRACTICE, fragment.viewModel.session).arguments,
            )
        }
        return Unit
    }
}
