package rulessubtopic

import androidx.navigation.NavDirections
import app.rateus.choice.ActionRulesSubtopicViewFragmentToRulesViewFragment

/** Where the subtopic list leads: the rules of a subtopic in the rule pager. */
object RulesSubtopicViewFragmentDirections {
    @JvmStatic
    fun actionRulesSubtopicViewFragmentToRulesViewFragment(rulesTopicId: Int, rulesTopicTitle: String): NavDirections =
        ActionRulesSubtopicViewFragmentToRulesViewFragment(rulesTopicId, rulesTopicTitle)
}
