/*
 * One callback class does three jobs for the practice topics fragment, and step picks the job.
 * Step 0 writes the counts from a QuestionsSummaryByCategory into the binding. Step 1 swaps the
 * adapter's topic list. Any other step answers whether a topic is locked. Each step casts its
 * argument to the type it expects, so a wrong type for a step throws ClassCastException.
 */
package app.practice.topics

import app.exam.models.QuestionsSummaryByCategory
import app.topics.model.TopicItem
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.ui.theory.practice.topics.PracticeTopicsFragment

class PracticeTopicsBinder(
    val fragment: PracticeTopicsFragment,
    val step: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (step) {
            0 -> {
                val summary = p1 as QuestionsSummaryByCategory
                val binding = fragment.binding
                // Each count is turned into a String first, because TextView.setText with an Int
                // would treat the number as a resource id.
                binding.totalCount.setText(summary.total.toString())
                binding.seenCount.setText(summary.seen.toString())
                binding.unseenCount.setText(summary.unseen.toString())
                binding.flaggedCount.setText(summary.flagged.toString())
                return Unit
            }
            1 -> {
                val list = p1 as List<TopicItem>
                val adapter = fragment.topicAdapter
                adapter.topics = list
                // The whole list is replaced without a diff, so every row is redrawn.
                adapter.notifyDataSetChanged()
                return Unit
            }
            else -> {
                // A topic is locked unless premium is purchased or it is one of the free topics
                val topic = p1 as TopicEnum
                // This step returns a Boolean rather than Unit. For example, with premium not
                // purchased and the topic absent from lazyHelper's value, it yields true; if
                // either holds, it yields false.
                return !fragment.isPremiumPurchased.get()
                        && !fragment.lazyHelper.value.contains(topic)
            }
        }
    }
}
