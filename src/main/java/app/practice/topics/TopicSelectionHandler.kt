/*
 * Callback for a chosen topic on the practice topics screen, with step picking the job. Step 0
 * takes a list of video clips and asks the fragment to run a TopicReadyCallback for the same topic
 * once the videos are ready. Any other step takes an active session that may be null. It then
 * either offers to continue or discard that session or opens the test options for the topic.
 */
package app.practice.topics

import callbacks.TopicReadyCallback
import app.db.dao.QueryFunctionAction
import dialogs.showConfirmDialog
import navigation.navigateTo
import uk.syroza.R
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VideoClip
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment

class TopicSelectionHandler(
    val fragment: PracticeTopicsFragment,
    val topic: TopicEnum,
    val step: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (step) {
            0 -> {
                val videoTopics = p1 as List<VideoClip>
                `fragment`.runWhenVideosReady(
                    videoTopics,
                    TopicReadyCallback(`fragment`, topic, 2)
                )
                return Unit
            }
            else -> {
                // An unfinished session must be continued or discarded before starting a new one
                val activeSession = p1 as TestSession?
                if (activeSession != null) {
                    // The confirm action is given the fragment, the session and the topic, so it
                    // acts on this exact session for this topic. requireContext throws if the
                    // fragment is not attached when the session arrives.
                    showConfirmDialog(
                        `fragment`.requireContext(),
                        R.string.discard_test_title,
                        R.string.continue_or_discard_question,
                        onConfirm = QueryFunctionAction(
                            `fragment`,
                            activeSession,
                            topic,
                            4
                        )
                    )
                } else {
                    // This branch runs only when no unfinished session was found, so the handler
                    // opens the options screen only when no session is pending.
                    navigateTo(
                        `fragment`,
                        ActionTopicsToTestOptions(
                            topic
                        )
                    )
                }
                return Unit
            }
        }
    }
}
