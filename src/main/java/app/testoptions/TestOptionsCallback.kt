package app.testoptions

import app.navigation.NavigationHelper
import app.questions.QuestionResult
import uk.syroza.R
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.ui.theory.practice.options.TestOptionsFragment

// n selects the action: 0 handles a question count result, anything else starts the given test session
class TestOptionsCallback(val fragment: TestOptionsFragment, val n: Int): Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when(n) {
            0 -> {
                result as QuestionResult
                // A zero count blocks the test only for WRONG or UNSEEN types; other types stay
                // startable at zero.
                fragment.noQuestionsAvailable = (result.type == SessionQuestionType.WRONG || result.type == SessionQuestionType.UNSEEN) && result.count == 0
                if (fragment.noQuestionsAvailable) {
                    fragment.showDialog(null, TestOptionsDialogCallback(fragment, 1))
                }
                fragment.binding.questionCountText.text = fragment.getString(R.string.questions_without_mistakes, result.count)
                fragment.binding.questionTypeGroup.b(R.id.no_questions_panel, true)

                // Start needs both available questions and a selectedOption other than -1.
                fragment.binding.startButton.isEnabled = !fragment.noQuestionsAvailable && fragment.selectedOption != -1
            }
            else -> {
                // Any n other than 0 expects a TestSession; other result types throw
                // ClassCastException.
                NavigationHelper.navigate(fragment, ActionTestOptionsToTestHost(result as TestSession))
            }
        }
    }
}
