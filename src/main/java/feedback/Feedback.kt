/*
 * Lets the user report problems with a test. FeedbackDialog shows the issues as checkboxes and
 * sends the chosen ones' enum names as a string list in a fragment result. Feedback.from turns
 * that Bundle back into issues. Sender and receiver must share FEEDBACK_REQUEST_KEY, which
 * setFeedbackResultListener registers for.
 */
package feedback

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import uk.syroza.R

const val FEEDBACK_REQUEST_KEY = "feedback_request_key"
private const val ISSUES_KEY = "issues"

/**
 * What the user found wrong with the test, chosen in FeedbackDialog.
 */
enum class FeedbackIssue(val titleRes: Int) {
    WRONG_ANSWER(R.string.feedback_issue_wrong_answer),
    UNCLEAR_QUESTION(R.string.feedback_issue_unclear_question),
    APP_PROBLEM(R.string.feedback_issue_app_problem)
}

class Feedback(val issues: List<FeedbackIssue>) {
    companion object {
        /**
         * A bundle without the list gives no issues; a name that matches no enum constant makes
         * valueOf throw.
         */
        fun from(bundle: Bundle): Feedback =
            Feedback(bundle.getStringArrayList(ISSUES_KEY).orEmpty().map { FeedbackIssue.valueOf(it) })
    }
}

/**
 * Asks which issues the user met; the chosen ones come back as a fragment result, and onClose
 * runs when the dialog closes.
 */
object FeedbackDialog {
    fun open(fragment: Fragment, onClose: () -> Unit) {
        val issues = FeedbackIssue.values()
        // Starts all unchecked and is updated on each toggle, so the positive button reads the
        // final choice; e.g. ticking items 0 and 2 sends WRONG_ANSWER and APP_PROBLEM.
        val checked = BooleanArray(issues.size)
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.feedback_title)
            .setMultiChoiceItems(issues.map { fragment.getString(it.titleRes) }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.feedback_send) { _, _ ->
                val chosen = issues.filterIndexed { index, _ -> checked[index] }.map { it.name }
                fragment.setFragmentResult(FEEDBACK_REQUEST_KEY, bundleOf(ISSUES_KEY to ArrayList(chosen)))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { onClose() }
            .show()
    }
}

fun Fragment.setFeedbackResultListener(listener: (String, Bundle) -> Unit) {
    setFragmentResultListener(FEEDBACK_REQUEST_KEY, listener)
}
