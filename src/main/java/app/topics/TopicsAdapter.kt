/*
 * Binds topic statistics to rows. For each position it asks isLocked about the topic's enum. It
 * hides the score arc and shows a lock overlay when the topic is locked, and otherwise draws an
 * arc whose sweep and colour follow the score. Clicks pass the topic with the lock flag computed
 * at bind time.
 */
package app.topics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicItemBinding
import app.rateus.choice.ProtocolTopicUtils
import app.recyclerview.BaseViewHolder
import app.recyclerview.RecyclerAdapter
import app.topics.model.TopicItem
import uk.syroza.R
import uk.syroza.db.pojo.TopicEnum

class TopicsAdapter(
    private val inflater: LayoutInflater,
    private val onClickListener: (TopicItem, Boolean) -> Unit,
    private val isLocked: (TopicEnum) -> Boolean
) : RecyclerAdapter() {

    /**
     * Assigning a new list calls no notify method here, so callers must refresh the adapter
     * themselves.
     */
    var topics: List<TopicItem> = listOf()

    override fun getItemCount(): Int = topics.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return TopicViewHolder(
            binding = TopicItemBinding.inflate(inflater, parent, false),
            onClickListener = onClickListener
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val topicItem = topics[position]
        val topicLocked = isLocked.invoke(topics[position].topicEnum)
        // This cast holds because onCreateViewHolder only creates TopicViewHolder.
        with(holder as TopicViewHolder) {
            with(binding) {
                root.setOnClickListener { onClickListener.invoke(topicItem, topicLocked) }
                // INVISIBLE keeps the progress views' space in the layout, while the lock views
                // use GONE and leave the layout when hidden.
                viewProgressIndicatorLabel.visibility = if (topicLocked) View.INVISIBLE else View.VISIBLE
                viewProgressIndicatorBackground.visibility = if (topicLocked) View.INVISIBLE else View.VISIBLE
                imgLock.visibility = if (topicLocked) View.VISIBLE else View.GONE
                viewLockTint.visibility = if (topicLocked) View.VISIBLE else View.GONE
                val topicRes = ProtocolTopicUtils.getTopicResources(topicItem.topicEnum)
                image.setImageResource(topicRes.imageRes)
                name.setText(topicRes.titleRes)
                // The format gets the correctly answered count first, then the answered count.
                description.text = root.resources.getString(
                    R.string.theory_statistics_topic_description,
                    topicItem.correctlyAnswered,
                    topicItem.answered
                )
                viewProgressIndicatorLabel.text =
                    root.resources.getString(R.string.topic_item_score, topicItem.score)
                val arcProgress = topicItem.score
                // A score of 72 is not below 70 but is below 85, so it gets the second colour.
                // Below 70 gives the first colour and 85 or more gives the third.
                val arcColor = when {
                    arcProgress < 70 -> 0xFFEC1C24L
                    arcProgress < 85 -> 0xFFEAAA07L
                    else -> 0xFF55C66CL
                }
                // The score is read as a percentage: 72 gives 360 * 0.72 = 259.2 degrees, and the
                // float divisor avoids integer truncation to 0.
                viewProgressIndicatorBackground.sweepAngle = 360 * (arcProgress / 100f)
                // The Long literals are needed because these ARGB values exceed Int.MAX_VALUE;
                // toInt keeps the low 32 bits, which is the packed colour.
                viewProgressIndicatorBackground.arcPaint.color = arcColor.toInt()
                // The angle and paint are set directly on fields, so the view must be invalidated
                // to redraw with them.
                viewProgressIndicatorBackground.invalidate()
            }
        }
    }
}
