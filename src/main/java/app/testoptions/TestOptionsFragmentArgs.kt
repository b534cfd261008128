/*
 * Holds the required topic argument of the test options screen and rebuilds it from a navigation
 * Bundle. fromBundle reads the "topic" key and throws IllegalArgumentException when the key is
 * missing or holds null, so callers get either a non-null TopicEnum or an exception. Equality,
 * hash and string form depend only on the topic.
 */
package app.testoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.syroza.db.pojo.TopicEnum

public class TestOptionsFragmentArgs(
    public val topic: TopicEnum,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TestOptionsFragmentArgs

        if (topic != other.topic) return false

        return true
    }

    override fun hashCode(): Int = topic.hashCode()

    override fun toString(): String {
        return "TestOptionsFragmentArgs(topic=$topic)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TestOptionsFragmentArgs {
            // The class loader is set before any read so that values in the bundle can be
            // unmarshalled with this app's classes.
            bundle.classLoader = TestOptionsFragmentArgs::class.java.classLoader
            val __topic : TopicEnum?
            if (bundle.containsKey("topic")) {
                // If TopicEnum is an enum, it passes through the Serializable check, because every
                // Java enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(TopicEnum::class.java) ||
                        Serializable::class.java.isAssignableFrom(TopicEnum::class.java)) {
                    __topic = bundle.get("topic") as TopicEnum?
                } else {
                    throw UnsupportedOperationException(TopicEnum::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__topic == null) {
                    throw IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue")
            }
            return TestOptionsFragmentArgs(__topic)
        }
    }
}
