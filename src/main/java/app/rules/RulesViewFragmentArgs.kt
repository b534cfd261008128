/*
 * Builds a typed argument holder from a navigation Bundle, requiring an Int topic id and a
 * non-null String title. Missing keys and a null title each raise IllegalArgumentException, and
 * the id is always checked before the title.
 */
package app.rules

import androidx.navigation.NavArgs
import markers.NavArgsMarker
import android.os.Bundle
import support.Logger

data class RulesViewFragmentArgs(
    val rulesTopicId: Int,
    val rulesTopicTitle: String
) : NavArgs {
    companion object {
        @JvmStatic
        @NavArgsMarker
        fun fromBundle(bundle: Bundle): RulesViewFragmentArgs {
            val rulesTopicId: Int
            if (Logger.hasArgument(bundle, "bundle", RulesViewFragmentArgs::class.java, "rules_topic_id")) {
                // getInt returns the stored Int here, because the key was already confirmed
                // present.
                rulesTopicId = bundle.getInt("rules_topic_id")
                // The title is looked up only after the id passes, so a bundle missing both keys
                // reports the id.
                if (!bundle.containsKey("rules_topic_title")) {
                    throw IllegalArgumentException("Required argument \"rules_topic_title\" is missing and does not have an android:defaultValue")
                } else {
                    val rulesTopicTitle = bundle.getString("rules_topic_title")
                    // A present key holding null fails here and not at the containsKey check.
                    if (rulesTopicTitle == null) {
                        throw IllegalArgumentException("Argument \"rules_topic_title\" is marked as non-null but was passed a null value.")
                    } else {
                        return RulesViewFragmentArgs(rulesTopicId, rulesTopicTitle)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"rules_topic_id\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
