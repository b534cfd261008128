/*
 * Handles clicks for ExamTestFragment: kind 0 runs the Next button logic, and any other kind calls
 * setupActions. The Next logic may ask for a review, may send non-premium users to the paywall,
 * and otherwise advances through the view model.
 */
package uk.syroza.ui.theory.exam.test

import android.view.View
import navigation.NavigationHelper
import uk.syroza.R

// Lambda: onClick(View) — kind 0 -> next button, else -> setupActions
internal class ExamTestFragmentClickListener(
    private val fragment: ExamTestFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(fragment) {
                    if (fragment.canRequestReview() && reviewInfo != null) {
                        // A review is requested only when the fragment allows it, reviewInfo is
                        // loaded and the first progress value is 2.
                        if (viewModel.progress.value?.first == 2) {
                            shouldShowReviewDuringTest.set(false)
                            viewModel.onReviewShown()
                            requestReview()
                        }
                    }

                    // A user without premium at progress 4 goes to the paywall, and the early
                    // return keeps the question from advancing.
                    if (!isPremiumPurchased.get() && viewModel.progress.value?.first == 4) {
                        viewModel.analyticsFunctions.logEvent("paywall_from_theory_5th_question", null)
                        NavigationHelper.navigate(R.id.showPaywall, fragment)
                        return
                    }

                    // Logs the current question id, then moves to the next question.
                    viewModel.logQuestionId()
                }
                return
            }
            else -> {
                fragment.setupActions()
                return
            }
        }
    }
}
