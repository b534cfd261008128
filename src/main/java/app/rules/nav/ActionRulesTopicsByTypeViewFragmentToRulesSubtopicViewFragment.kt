/*
 * Navigation directions to the rules subtopic screen carrying the parent topic's id, name,
 * optional subtitle and image. Each read of arguments builds a new Bundle with one key per field.
 */
package app.rules.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import uk.syroza.R

data class ActionRulesTopicsByTypeViewFragmentToRulesSubtopicViewFragment(
    val parentTopicId: Int,
    val parentTopicName: String,
    val parentTopicSubtitle: String?,
    val parentTopicImage: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_rulesTopicsByTypeViewFragment_to_rulesSubtopicViewFragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("parent_topic_id", this@ActionRulesTopicsByTypeViewFragmentToRulesSubtopicViewFragment.parentTopicId)
        putString("parent_topic_name", this@ActionRulesTopicsByTypeViewFragmentToRulesSubtopicViewFragment.parentTopicName)
        // A null subtitle is still put under its key as a null string rather than being left out.
        putString("parent_topic_subtitle",
            this@ActionRulesTopicsByTypeViewFragmentToRulesSubtopicViewFragment.parentTopicSubtitle)
        putString("parent_topic_image", this@ActionRulesTopicsByTypeViewFragmentToRulesSubtopicViewFragment.parentTopicImage)
    }
}
