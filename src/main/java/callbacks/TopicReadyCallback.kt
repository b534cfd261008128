package callbacks

import uk.syroza.db.pojo.TopicEnum
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment

/**
 * Runs once the videos of a topic are on the device: the topic's session is looked up as for any
 * other topic. kind is the merge id and is not read.
 */
class TopicReadyCallback(
    val fragment: PracticeTopicsFragment,
    val topic: TopicEnum,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        fragment.startTopicSession(topic)
    }
}
