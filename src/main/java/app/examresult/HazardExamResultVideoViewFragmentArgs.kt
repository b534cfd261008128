/*
 * Rebuilds navigation arguments for a hazard video view from a Bundle. fromBundle needs a non-null
 * "hazardVideo" entry and rejects a HazardVideo type that is neither Parcelable nor Serializable.
 */
package app.examresult

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavArgs
import uk.syroza.db.entities.HazardVideo

data class HazardExamResultVideoViewFragmentArgs(
    val hazardVideo: HazardVideo,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HazardExamResultVideoViewFragmentArgs {
            // The class loader is set before any read so that a Parcelable value can be
            // unmarshalled.
            bundle.setClassLoader(HazardExamResultVideoViewFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("hazardVideo")) {
                throw IllegalArgumentException("Required argument \"hazardVideo\" is missing and does not have an android:defaultValue")
            }

            val hazardVideo: HazardVideo

            // The check is on the class, not the value, so its outcome is the same for every call.
            if (Parcelable::class.java.isAssignableFrom(HazardVideo::class.java) ||
                Serializable::class.java.isAssignableFrom(HazardVideo::class.java)
            ) {
                // A key that is present but mapped to null throws here.
                hazardVideo = bundle["hazardVideo"] as HazardVideo? ?: throw IllegalArgumentException("Argument \"hazardVideo\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(HazardVideo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return HazardExamResultVideoViewFragmentArgs(hazardVideo)
        }
    }
}
