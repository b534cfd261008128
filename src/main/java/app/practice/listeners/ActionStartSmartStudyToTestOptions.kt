/*
 * Navigation action that carries a TopicEnum to the smart study test options destination. actionId
 * names the destination, and each read of arguments builds a new Bundle holding the topic under
 * the key "topic".
 */
package app.practice.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import uk.syroza.R
import uk.syroza.db.pojo.TopicEnum

data class ActionStartSmartStudyToTestOptions(val topic: TopicEnum) : NavDirections {

    override val actionId: Int
        get() = R.id.actionStartSmartStudyToTestOptions

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored
            // with putParcelable; the receiving side must read the topic the same way.
            if (Parcelable::class.java.isAssignableFrom(TopicEnum::class.java)) {
                result.putParcelable(
                    "topic",
                    this.topic as Parcelable,
                )
            } else if (Serializable::class.java.isAssignableFrom(TopicEnum::class.java)) {
                result.putSerializable(
                    "topic",
                    this.topic as java.io.Serializable,
                )
            } else {
                // Reached only when TopicEnum implements neither interface, so every read of
                // arguments would fail.
                throw UnsupportedOperationException(TopicEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
