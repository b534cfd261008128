package topics

import uk.syroza.data.TheoryTutorTopicType

/** A theory tutor topic of the tutor's topic list. */
data class TopicItem(val type: TheoryTutorTopicType)
