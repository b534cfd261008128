package listeners

import app.rules.nav.RuleTopicUiWithProgress
import app.topic.holder.TopicViewHolder

/**
 * What a Highway Code topic row asks of its screen. The topic lists override onItemClick, the
 * subtopic list onTopicClicked; a row's click reaches either.
 */
interface TopicListener {
    fun onItemClick(item: RuleTopicUiWithProgress) {}

    fun onTopicClicked(topic: RuleTopicUiWithProgress) = onItemClick(topic)

    fun onTopicClicked(holder: TopicViewHolder, topic: RuleTopicUiWithProgress) = onTopicClicked(topic)
}
