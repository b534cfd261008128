package rules.topics

/** The name the ActionClickListener hub gives the Highway Code topic row. */
typealias TopicViewHolder = app.topic.holder.TopicViewHolder
