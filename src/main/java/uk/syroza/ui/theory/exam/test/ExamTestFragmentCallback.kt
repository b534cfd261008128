/*
 * Turns ExamTestFragment screen updates into one Function1 whose branch is chosen by kind: 0
 * writes the question counter from an (index, total) pair, 1 clears and redraws a TestQuestion,
 * and any other kind sends a Choice to the view model. Each branch casts its argument with `as`,
 * so a caller passing the wrong type for the kind gets a ClassCastException.
 */
package uk.syroza.ui.theory.exam.test

import android.graphics.Color
import android.view.View
import app.exam.models.TestQuestion
import uk.syroza.db.pojo.Choice

// Lambda: invoke(Any?): Any — kind 0 -> question counter, 1 -> question shown, else -> choice selected
internal class ExamTestFragmentCallback(
    private val fragment: ExamTestFragment,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                val (cur, total) = p as Pair<Int, Int>
                with(fragment.binding) {
                    // The index is zero-based, so the pair (0, 40) is shown as question 1 of 40.
                    textCounter.text = fragment.getString(2131952492, cur + 1, total)
                }
                return Unit
            }
            1 -> {
                val question = p as TestQuestion
                with(fragment.contentContainer) {
                    // Removes highlights left from the previous question's answer before the new
                    // one is drawn.
                    containerTextChoices.choiceViews.values.forEach { choice ->
                        choice.setBackgroundColor(Color.TRANSPARENT)
                    }
                    val hintTextView = textMessageLastAttempt
                    hintTextView.visibility = View.GONE

                    fragment.showQuestion(question.question)

                    // Next stays disabled until this question has a recorded choice.
                    fragment.binding.buttonNext.isEnabled = question.userChoice != null

                    val current = question.question
                    // An unanswered question shows choices the user can pick; an answered one is
                    // locked and shows the correct answer beside the user's choice.
                    when (val userChoice = question.userChoice) {
                        null -> {
                            fragment.showChoices(current)
                        }
                        else -> {
                            fragment.lockChoices()
                            fragment.showAnswer(current.correctAnswer, userChoice)
                        }
                    }

                    // A null passed flag counts as passed.
                    question.userData.let { questionData ->
                        fragment.showAttempts(questionData.attempts, questionData.passed ?: true)
                    }
                }
                return Unit
            }
            else -> {
                val choice = p as Choice
                with(fragment) {
                    // goToNext is false, so the view model stores the choice and finishes the test
                    // only on the last question, without moving on.
                    viewModel.submit(choice, false)
                }
                // Returns true here, while the other branches return Unit.
                return true
            }
        }
    }
}
