package categories

import uk.syroza.data.TheoryTutorTopicType

/** A theory tutor topic as its list shows it: clips watched of all, and the topic's clip count. */
data class TutorCategory(
    val type: TheoryTutorTopicType,
    val done: Int,
    val total: Int,
    val count: Int,
)
