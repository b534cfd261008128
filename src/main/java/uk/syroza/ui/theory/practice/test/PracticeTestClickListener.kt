/*
 * Routes clicks on the practice-test screen by an integer type: 0 moves forward and may prompt a
 * review on the fifth question, 1 steps back, 2 shows the current question's text, and any other
 * value runs the fragment's exit callback.
 */
package uk.syroza.ui.theory.practice.test

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class PracticeTestClickListener(
    private val fragment: PracticeTestFragment,
    private val type: Int,
) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (fragment.canRequestReview() && fragment.viewModel.index.value == 4) { // Check if index is 4, which corresponds to the 5th question
                    fragment.shouldShowReviewDuringTest.set(false) // Set flag to NOT review again
                    // The review bookkeeping runs in the view model's scope, while the review
                    // prompt itself is requested at once.
                    fragment.viewModel.viewModelScope.launch {
                        fragment.viewModel.rateUsManager.onReviewRequested()
                    }
                    fragment.requestReview()
                }
                // Advancing happens whether or not a review was requested.
                fragment.viewModel.advance(true, false)
            }

            1 -> {
                fragment.viewModel.goBack()
            }

            2 -> {
                // Assumes a question is loaded; a null value throws here.
                fragment.viewModel.question.value!!.let { question ->
                    fragment.showQuestion(question.question)
                }
            }

            else -> {
                fragment.exitCallback()
            }
        }
    }
}
