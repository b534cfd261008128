package app.topic.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRuleTopicBinding
import listeners.TopicListener

/** A Highway Code topic row of TopicAdapter. */
class TopicViewHolder(
    @JvmField val binding: ItemRuleTopicBinding,
    @JvmField val listener: TopicListener,
) : RecyclerView.ViewHolder(binding.root)
