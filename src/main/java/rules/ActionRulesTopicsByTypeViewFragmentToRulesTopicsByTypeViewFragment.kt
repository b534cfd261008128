package rules

import androidx.navigation.NavDirections
import app.rules.nav.ActionRulesTopicsByTypeViewFragmentToRulesSubtopicViewFragment

/**
 * A topic with subtopics opens the subtopic list one level down: the name the topic list uses for
 * ActionRulesTopicsByTypeViewFragmentToRulesSubtopicViewFragment, with its arguments in the order
 * the caller passes them.
 */
@Suppress("FunctionName")
fun ActionRulesTopicsByTypeViewFragmentToRulesTopicsByTypeViewFragment(
    parentTopicName: String,
    parentTopicId: Int,
    parentTopicSubtitle: String?,
    parentTopicImage: String,
): NavDirections = ActionRulesTopicsByTypeViewFragmentToRulesSubtopicViewFragment(
    parentTopicId,
    parentTopicName,
    parentTopicSubtitle,
    parentTopicImage
)
