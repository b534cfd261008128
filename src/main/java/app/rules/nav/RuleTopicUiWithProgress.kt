package app.rules.nav

import app.exam.models.RuleTopicWithProgress

/**
 * Pairs a topic and its progress with whether the UI blocks it.
 */
data class RuleTopicUiWithProgress(val rule: RuleTopicWithProgress, val isBlocked: Boolean)
{
    /** The topic under the name the topic list's progress reads it by. */
    val topic: RuleTopicWithProgress
        get() = rule
}
