/*
 * Navigation directions that send a TopicEnum to the test options screen. The action id picks the
 * navigation action, and the arguments bundle holds the topic under the key "topic". The bundle is
 * rebuilt on every read, and equality, hash and text form depend only on the topic.
 */
package app.practice.topics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import uk.syroza.R
import uk.syroza.db.pojo.TopicEnum
import java.io.Serializable

class ActionTopicsToTestOptions(public val topic: TopicEnum) : NavDirections {
    public override val actionId: Int
        get() {
            return R.id.actionTopicsToTestOptions
        }

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made against the TopicEnum class itself, so the same branch runs for
            // every topic. A class that is neither Parcelable nor Serializable makes every read of
            // arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(TopicEnum::class.java)) {
                result.putParcelable("topic", this.topic as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TopicEnum::class.java)) {
                result.putSerializable("topic", this.topic as Serializable)
            } else {
                throw UnsupportedOperationException(TopicEnum::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun hashCode(): Int {
        return this.topic.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        other as ActionTopicsToTestOptions
        if (this.topic != other.topic) {
            return false
        }
        return true
    }

    public override fun toString(): String {
        return "ActionTopicsToTestOptions(topic=" + this.topic + ")"
    }
}
