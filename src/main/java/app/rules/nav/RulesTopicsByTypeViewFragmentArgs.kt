/*
 * Typed arguments for the rules-topics-by-type screen, rebuilt from a Bundle by fromBundle. Both
 * the integer topic type and the title are required, and the title must also be non-null.
 */
package app.rules.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class RulesTopicsByTypeViewFragmentArgs(
    val rulesTopicType: Int,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RulesTopicsByTypeViewFragmentArgs {
            bundle.classLoader = RulesTopicsByTypeViewFragmentArgs::class.java.classLoader
            val __rulesTopicType : Int
            if (bundle.containsKey("rules_topic_type")) {
                // containsKey is checked first because getInt returns 0 for a missing key, which
                // would hide the absence.
                __rulesTopicType = bundle.getInt("rules_topic_type")
            } else {
                throw IllegalArgumentException("Required argument \"rules_topic_type\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A key that is present but holds null fails with its own message, separate from
                // the missing-key case.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return RulesTopicsByTypeViewFragmentArgs(__rulesTopicType, __title)
        }
    }
}
