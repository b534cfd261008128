/*
 * Navigation action to the rules screen that carries a topic id and title; it builds a fresh
 * Bundle under the rules_topic_id and rules_topic_title keys on each read.
 */
package app.rateus.choice

import android.os.Bundle
import androidx.navigation.NavDirections
import uk.syroza.R

data class ActionRulesSubtopicViewFragmentToRulesViewFragment(
    val rulesTopicId: Int,
    val rulesTopicTitle: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_ruleSubtopic_to_rules
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("rules_topic_id", this.rulesTopicId)
            bundle.putString("rules_topic_title", this.rulesTopicTitle)
            return bundle
        }
}
