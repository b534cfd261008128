package app.exam.models

import uk.syroza.db.pojo.RuleTopicType

/**
 * Turns the rule_topic.type code back into its RuleTopicType.
 */
object RuleTopicTypeFactory {
    @JvmStatic
    fun fromCode(code: Int): RuleTopicType = RuleTopicType.entries.first { it.code == code }

    @JvmStatic
    fun fromValue(value: Int): RuleTopicType = fromCode(value)
}
