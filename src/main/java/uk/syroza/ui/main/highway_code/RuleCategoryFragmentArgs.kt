package uk.syroza.ui.main.highway_code

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the hub's free section (action_dravaNoFragment_to_ruleCategoryFragment): the rule
 * topic whose rules open in the rule pager. The action gives the title.
 */
data class RuleCategoryFragmentArgs(val rulesTopicId: Int) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("rules_topic_id", rulesTopicId)
    }

    class Builder(private var rulesTopicId: Int) {
        fun setRulesTopicId(rulesTopicId: Int): Builder = apply { this.rulesTopicId = rulesTopicId }

        fun build(): RuleCategoryFragmentArgs = RuleCategoryFragmentArgs(rulesTopicId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RuleCategoryFragmentArgs {
            bundle.classLoader = RuleCategoryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("rules_topic_id")) {
                throw IllegalArgumentException("Required argument \"rules_topic_id\" is missing and does not have an android:defaultValue")
            }
            return RuleCategoryFragmentArgs(bundle.getInt("rules_topic_id"))
        }
    }
}
