/*
 * Holds a topic row's bound views and the click handler that takes the topic and its lock flag.
 */
package app.topics

import app.databinding.TopicItemBinding
import app.recyclerview.BaseViewHolder
import app.topics.model.TopicItem

class TopicViewHolder(
    val binding: TopicItemBinding,
    val onClickListener: (TopicItem, Boolean) -> Unit
) : BaseViewHolder(binding.root)
