/*
 * Reacts to two kinds of event from the exam result screen, picked by the action code fixed at
 * construction. Action 0 fills the fragment's score text, progress view, pass/fail text and video
 * list from an ExamResult, then may ask for a review. Any other action opens the tapped video in
 * exam-result mode. It reads the fragment's binding and adapter, so it must run while the
 * fragment's view exists.
 */
package uk.syroza.ui.hazard.exam.result

import androidx.lifecycle.lifecycleScope
import app.examresult.ExamResult
import app.exam.models.HazardExamVideoResult
import kotlinx.coroutines.launch
import uk.syroza.R
import uk.syroza.db.entities.HazardVideo
import uk.syroza.ui.hazard.HazardVideoHostActivity
import uk.syroza.ui.hazard.HazardVideoLauncher
import uk.syroza.ui.hazard.common.setProgress

/**
 * With action 0 the argument must be an ExamResult; any other action expects a HazardExamVideoResult. A
 * mismatched type throws ClassCastException.
 */
internal class ExamResultCallback(private val fragment: HazardExamResultFragment, private val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val examResult = p1 as ExamResult
                with(fragment.binding) {
                    percentageText.text = fragment.getString(R.string.percentage_value, examResult.percentage)
                    progressView.setProgress(examResult.percentage.toFloat())
                    val resultText = if (examResult.passed) R.string.hazard_exam_passed else R.string.hazard_exam_failed
                    this@with.resultText.setText(resultText)
                }

                fragment.adapter.submitList(examResult.hazardVideoResults)

                // The review is only requested when shouldShowReview holds exactly true and the
                // exam was passed; a null or false flag, or a fail, returns after the list is
                // submitted.
                if (fragment.shouldShowReview.get() != true || !examResult.passed) return
                // Launched in the view lifecycle scope so the prompt is cancelled if the view is
                // destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.promptReview()
                }
            }

            else -> {
                val hazardVideo = (p1 as HazardExamVideoResult).video
                val mode = HazardVideoHostActivity.Mode.EXAM_RESULT
                HazardVideoLauncher.launch(fragment.requireContext(), mode, hazardVideo)
            }
        }
    }
}
