/*
 * Handles results delivered to the test options screen. A question count result updates the
 * fragment's empty flag, error dialog, count text and buttons, while a prepared session result
 * starts navigation to the test host. The n given at construction fixes which branch every invoke
 * takes, so the result must have the matching type or the cast throws ClassCastException.
 */
package app.testoptions

import navigation.NavigationHelper
import model.QuestionsCount
import uk.syroza.R
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.ui.theory.practice.options.TestOptionsFragment

// n selects the action: 0 handles a question count result, anything else starts the given test session
class TestOptionsCallback(val fragment: TestOptionsFragment, val n: Int): Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when(n) {
            0 -> {
                result as QuestionsCount
                // Only WRONG or UNSEEN sessions with a count of zero count as empty; any other
                // type with a count of zero still allows starting.
                fragment.noQuestionsAvailable = (result.type == SessionQuestionType.WRONG || result.type == SessionQuestionType.UNSEEN) && result.count == 0
                if (fragment.noQuestionsAvailable) {
                    fragment.displayErrorDialog(null, OptionsRefreshAction(fragment, 1))
                }
                fragment.binding.questionCountText.text = fragment.getString(R.string.questions_without_mistakes, result.count)
                fragment.binding.groupButtonQuestionCounts.check(R.id.buttonCountAll)

                // Start needs both available questions and a checked count button.
                fragment.binding.buttonStartTest.isEnabled = !fragment.noQuestionsAvailable && fragment.binding.groupButtonQuestionCounts.checkedButtonId != -1
            }
            else -> {
                NavigationHelper.navigate(fragment, ActionTestOptionsToTestHost(result as TestSession))
            }
        }
    }
}
