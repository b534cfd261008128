/*
 * Routes one two-argument callback to a per-fragment action picked by kind, casting the stored
 * fragment and arguments to the types that branch expects. Kinds 0, 2 and 3 read a boolean
 * "result" from the Bundle in arg1. When it is true, they clear a stored flag and launch the
 * review flow if review info is present. Kind 1 renders a notification screen, and kind 4 forwards
 * a topic selection. A kind that does not match the fragment's real type fails at the cast.
 */
package app.examresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.compose.runtime.Composer
import ui.theory.test.TestScreenBaseFragment
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.ui.hazard.exam.result.HazardExamResultFragment
import uk.syroza.ui.intro.new_intro.notification.NotificationFragment
import uk.syroza.ui.theory.common.test.result.TestResultsFragment
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment
import uk.syroza.ui.tutorial.steps.TutorialPracticeTopicsFragment

// Shared callback for several fragments; kind selects which fragment's handler runs.
class FragmentResultHandler(
    val kind: Int,
    val fragment: Fragment
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit for kinds 0, 2, 3 and the fallback; kinds 1 and 4 return whatever the
     * fragment's handler returns.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        // Any kind outside 0 to 4 falls to the else branch, which ignores both arguments.
        return when (kind) {
            0 -> {
                val frag = fragment as HazardExamResultFragment
                arg1 as Bundle

                // getBoolean gives false when the key is absent, so a missing result skips both
                // steps below.
                val success = arg1.getBoolean("result")

                val reviewInfo = frag.reviewInfo

                if (success) {
                    // The flag is cleared on every true result, even when there is no review info
                    // to launch.
                    frag.shouldShowReview.set(false)
                }

                if (success && reviewInfo != null) {
                    // A null reviewManager makes task null, so no listener is attached and nothing
                    // is launched.
                    val task =
                        frag.reviewManager?.launchReviewFlow(frag.requireActivity(), reviewInfo)
                    task?.addOnCompleteListener { }
                }
                Unit
            }
            // arg0 must be the Composer; arg1 may be null.
            1 ->
                return NotificationFragment.showNotificationScreen(
                    fragment as NotificationFragment,
                    arg0 as Composer,
                    arg1 as Int?
                )
            // Same steps as kind 0, on a TestScreenBaseFragment.
            2 -> {
                val frag = fragment as TestScreenBaseFragment
                arg1 as Bundle
                val success = arg1.getBoolean("result")

                val reviewInfo = frag.reviewInfo

                if (success) {
                    frag.shouldShowReview.set(false)
                }

                if (success && reviewInfo != null) {
                    val task = frag.reviewManager?.launchReviewFlow(frag.requireActivity(), reviewInfo)
                    task?.addOnCompleteListener { }
                }
                Unit
            }
            3 -> {
                val frag = fragment as TestResultsFragment
                arg1 as Bundle

                val success = arg1.getBoolean("result")
                val reviewInfo = frag.reviewInfo

                if (success) {
                    // Here the flag cleared is the fragment's appPreferences rather than
                    // shouldShowReview.
                    frag.appPreferences.set(false)
                }

                if (success && reviewInfo != null) {
                    val task = frag.reviewManager?.launchReviewFlow(frag.requireActivity(), reviewInfo)
                    task?.addOnCompleteListener { }
                }
                Unit
            }
            // arg0 is the tapped topic row; arg1 tells whether it is locked.
            4 ->
                return PracticeTopicsFragment.onTopicSelected(
                    fragment as PracticeTopicsFragment,
                    (arg0 as app.topics.model.TopicItem).topicEnum,
                    arg1 as Boolean
                )
            else -> {
                (fragment as TutorialPracticeTopicsFragment).completeStep()
                Unit
            }
        }
    }
}
