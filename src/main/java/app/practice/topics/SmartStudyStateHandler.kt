/*
 * Flow collector for the practice topics fragment, with step deciding what an emission does. Step
 * 0 ignores the value and redraws the topic list. Any other step reads a count and sets both the
 * smart study text and the listener behind it.
 */
package app.practice.topics

import kotlinx.coroutines.flow.FlowCollector
import uk.syroza.R
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment

class SmartStudyStateHandler(
    val fragment: PracticeTopicsFragment,
    val step: Int
) : FlowCollector<Any?> {
    override suspend fun emit(p1: Any?) {
        when (step) {
            0 -> {
                `fragment`.topicAdapter.notifyDataSetChanged()
                return
            }
            else -> {
                // The value is read through Number so that any numeric emission works; null or a
                // non-number throws.
                val unseenCount = (p1 as Number).toInt()
                val smartStudyInitial = fragment.isTrialActive.get()
                val binding = fragment.binding
                val smartStudyText = binding.smartStudyText
                // For example, a count of 7 with the trial flag false shows the reread text and
                // passes 7 on as the smart study action. A count of 0, or an active trial, falls
                // through to the review hub link, which uses action 3.
                if (unseenCount != 0 && !smartStudyInitial) {
                    smartStudyText.setText(R.string.smart_study_reread_mistakes)
                    smartStudyText.setOnClickListener(
                        SmartStudyClickListener(
                            `fragment`,
                            unseenCount
                        )
                    )
                } else {
                    smartStudyText.setText(R.string.reviewHubOpenNow)
                    smartStudyText.setOnClickListener(
                        PracticeTopicsClickListener(
                            `fragment`,
                            3
                        )
                    )
                }
                return
            }
        }
    }
}
