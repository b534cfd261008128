package app.exam.models

import uk.syroza.db.pojo.RuleTopicType

/**
 * A rule topic annotated with the user's progress on it.
 */
data class RuleTopicWithProgress(
    val id: Int,
    val title: String,
    val image: String?,
    val fromRule: Int?,
    val toRule: Int?,
    val hasSubtopics: Boolean,
    val parentTopicId: Int?,
    val type: RuleTopicType,
    val progress: Int,
)
