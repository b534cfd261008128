/*
 * Rebuilds the practice hazard screen's navigation argument from a Bundle, requiring a non-null
 * HazardVideo under the "hazardVideo" key and throwing otherwise.
 */
package app.hazard.practice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.syroza.db.entities.HazardVideo

data class PracticeHazardVideoViewFragmentArgs(
    public val hazardVideo: HazardVideo
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PracticeHazardVideoViewFragmentArgs {
            // The class loader is set first so that Parcelable classes belonging to this app can
            // be unmarshalled when the bundle is read.
            bundle.setClassLoader(PracticeHazardVideoViewFragmentArgs::class.java.getClassLoader())
            val __hazardVideo : HazardVideo?
            if (bundle.containsKey("hazardVideo")) {
                // The check looks at the declared class, not the stored value, so a type that is
                // neither Parcelable nor Serializable throws before the value is read.
                if (Parcelable::class.java.isAssignableFrom(HazardVideo::class.java) ||
                    Serializable::class.java.isAssignableFrom(HazardVideo::class.java)) {
                    __hazardVideo = bundle.get("hazardVideo") as HazardVideo?
                } else {
                    throw UnsupportedOperationException(HazardVideo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but maps to null is rejected like a missing key, so
                // hazardVideo is never null.
                if (__hazardVideo == null) {
                    throw IllegalArgumentException("Argument \"hazardVideo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hazardVideo\" is missing and does not have an android:defaultValue")
            }

            return PracticeHazardVideoViewFragmentArgs(__hazardVideo)
        }
    }
}
