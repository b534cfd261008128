/*
 * Rule under a topic id; isRead is mutable and takes part in equals and hashCode.
 */
package data.model

data class Rule(
    val id: Int,
    val title: String,
    val description: String,
    var isRead: Boolean,
    val rulesTopicId: Int
)
