/*
 * Rebuilds the rules subtopic screen's four arguments from a Bundle. Every key must be present, or
 * fromBundle throws IllegalArgumentException. The id, name and image must also be non-null, while
 * the subtitle alone may be stored as null, which matches its String? property.
 */
package app.rateus.choice

import android.os.Bundle
import androidx.navigation.NavArgs

data class RulesSubtopicViewFragmentArgs(
    val parentTopicId: Int,
    val parentTopicName: String,
    val parentTopicImage: String,
    val parentTopicSubtitle: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RulesSubtopicViewFragmentArgs {
            bundle.classLoader = RulesSubtopicViewFragmentArgs::class.java.classLoader
            val __parentTopicId : Int
            if (bundle.containsKey("parent_topic_id")) {
                // getInt returns 0 for a key that holds another type, so such a value passes
                // through as id 0.
                __parentTopicId = bundle.getInt("parent_topic_id")
            } else {
                throw IllegalArgumentException("Required argument \"parent_topic_id\" is missing and does not have an android:defaultValue")
            }
            val __parentTopicName : String?
            if (bundle.containsKey("parent_topic_name")) {
                __parentTopicName = bundle.getString("parent_topic_name")
                // A key that is present but maps to null is rejected with its own message,
                // separate from the missing-key case.
                if (__parentTopicName == null) {
                    throw IllegalArgumentException("Argument \"parent_topic_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parent_topic_name\" is missing and does not have an android:defaultValue")
            }
            val __parentTopicImage : String?
            if (bundle.containsKey("parent_topic_image")) {
                __parentTopicImage = bundle.getString("parent_topic_image")
                if (__parentTopicImage == null) {
                    throw IllegalArgumentException("Argument \"parent_topic_image\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parent_topic_image\" is missing and does not have an android:defaultValue")
            }
            // Unlike the other strings, a present subtitle key holding null is accepted, but
            // leaving the key out still throws, so callers must put it explicitly, even when it is
            // null.
            val __parentTopicSubtitle : String?
            if (bundle.containsKey("parent_topic_subtitle")) {
                __parentTopicSubtitle = bundle.getString("parent_topic_subtitle")
            } else {
                throw IllegalArgumentException("Required argument \"parent_topic_subtitle\" is missing and does not have an android:defaultValue")
            }
            return RulesSubtopicViewFragmentArgs(__parentTopicId, __parentTopicName, __parentTopicImage, __parentTopicSubtitle)
        }
    }
}
