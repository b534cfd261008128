package app.rules.nav

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionRulesTopicsByTypeViewFragmentToRulesViewFragment(
    val rulesTopicId: Int,
    val rulesTopicTitle: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_rulesTopicsByTypeViewFragment_to_rulesViewFragment

    /**
     * Builds both arguments for the rules view; keys must match the names the destination reads
     * back.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putInt("rules_topic_id", this@ActionRulesTopicsByTypeViewFragmentToRulesViewFragment.rulesTopicId)
        putString("rules_topic_title", this@ActionRulesTopicsByTypeViewFragmentToRulesViewFragment.rulesTopicTitle)
    }
}
