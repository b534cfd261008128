/*
 * Acts as one observer callback for the results screen, with type choosing how the incoming value
 * is handled: 0 submits the question list to the adapter, 1 fills the score panel from a summary,
 * 2 navigates once when true, and any other type posts a notification when true. The value is cast
 * unchecked, so each type expects one value type. It reads and writes state kept on the fragment
 * (congratulationsShown, countResultPending) and on its view model (the navigation-handled flag).
 */
package uk.syroza.ui.theory.common.test.result

import android.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkBuilder
import app.test.result.CongratulationsDialogFragment
import app.exam.models.ResultQuestion
import kotlinx.coroutines.launch
import navigation.navigateTo

internal class TestResultsCallback(
    private val fragment: TestResultsFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    val results = value as List<ResultQuestion>
                    // The submission runs only while the view lifecycle scope is active.
                    viewLifecycleOwner.lifecycleScope.launch {
                        resultQuestionAdapter.submitList(results)
                    }
                }
                1 -> {
                    val summary = value as TestResultsFragmentViewModel.TestSummary
                    val total = summary.totalQuestions
                    // Integer division truncates, so 43 of 50 gives 86 and passes while 42 of 50
                    // gives 84; setting congratulationsShown right after keeps the dialog to one
                    // showing per fragment.
                    if (summary.correctAnswers * 100 / total >= 86 && !congratulationsShown) {
                        CongratulationsDialogFragment().show(childFragmentManager, null)
                        congratulationsShown = true
                    }
                    val correct = summary.correctAnswers
                    // 86% or more counts as a pass
                    val passed = correct * 100 / total >= 86
                    val percentage = correct * 100 / total
                    with(binding) {
                        resultTitle.setText(summary.name)
                        questionTotal.text = getString(2131952495, total)
                        // The integer percentage is passed on; the gradient widget divides it by
                        // 100 to size its fill.
                        passGradient.setFillRatio(percentage)
                        passMarkIndicator.alpha = if (!passed) 1.0f else 0.3f
                        passMarkLabel.setTextColor(if (passed) Color.BLACK else 0x55000000)
                        percentageText.text = getString(2131952493, percentage)
                    }
                    with(binding) {
                        resultBadge.setBackgroundResource(if (passed) 2131230899 else 2131230898)
                        val statusText = resultStatus
                        statusText.setText(if (passed) 2131952250 else 2131951941)
                        statusText.setTextColor(requireContext().getColor(if (passed) 2131100358 else 2131100359))
                        scoreText.text = getString(2131952501, correct, total)
                    }
                    // Clearing the flag means the pass count in userPreferences goes up at most
                    // once per pending result, even if a summary arrives again.
                    if (countResultPending) {
                        if (correct * 100 / total >= 86) {
                            userPreferences.set(userPreferences.get() + 1)
                        }
                        countResultPending = false
                    }
                }
                2 -> {
                    // The view model flag stops a repeated true value from navigating twice.
                    if ((value as Boolean) && !viewModel.isNavigationHandled()) {
                        viewModel.markNavigationHandled()
                        navigateTo(2131362690, this)
                    }
                }
                else -> {
                    if (value as Boolean) {
                        val notifications = viewModel.notificationManager
                        // The same id 2 is used to cancel and to post, so the new notification
                        // takes the place of any earlier one.
                        notifications.notificationManager.cancel(2)
                        val destinations = arrayOf(2131362531, 2131362661, 2131362664, 2131362788)
                        val arguments = bundleOf("questionCount" to -1)
                        val notificationContext = notifications.context
                        // Deep link that rebuilds the back stack through these destinations
                        val builder = NavDeepLinkBuilder(notificationContext).setGraph(2131755008)
                        // The array order matters: the last id is the one opened and the earlier
                        // ids sit beneath it.
                        for (destinationId in destinations) {
                            builder.addDestination(destinationId, null)
                        }
                        val pendingIntent = builder.setArguments(arguments).createPendingIntent()
                        val text = notificationContext.getString(2131952336)
                        val notification = notifications.buildNotification(null, text, pendingIntent)
                        notifications.notificationManager.notify(2, notification)
                    }
                }
            }
        }
    }
}
