/*
 * Navigation directions to the rules screen for one topic; each read of arguments packs its id and
 * title into a new Bundle.
 */
package app.rules.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import uk.syroza.R

data class ActionRulesTopicsByTypeViewFragmentToRulesViewFragment(
    val rulesTopicId: Int,
    val rulesTopicTitle: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_rulesTopicsByTypeViewFragment_to_rulesViewFragment

    override val arguments: Bundle get() = Bundle().apply {
        putInt("rules_topic_id", this@ActionRulesTopicsByTypeViewFragmentToRulesViewFragment.rulesTopicId)
        putString("rules_topic_title", this@ActionRulesTopicsByTypeViewFragmentToRulesViewFragment.rulesTopicTitle)
    }
}
