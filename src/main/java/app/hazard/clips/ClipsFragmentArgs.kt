/*
 * Carries one required navigation argument, a HazardClipCategory, and rebuilds it from a Bundle.
 * fromBundle throws when the key is absent, when the type cannot be stored in a Bundle, or when
 * the stored value is null.
 */
package app.hazard.clips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.syroza.data.HazardClipCategory

data class ClipsFragmentArgs(
    val hazardClipCategory: HazardClipCategory,
) : NavArgs {

    override fun toString(): String = "DvsaClipsFragmentArgs(hazardClipCategory=$hazardClipCategory)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClipsFragmentArgs {
            // The class loader is set before any read so that a Parcelable category can be
            // unmarshalled with this class's loader.
            bundle.classLoader = ClipsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("hazardClipCategory")) {
                throw IllegalArgumentException("Required argument \"hazardClipCategory\" is missing and does not have an android:defaultValue")
            }
            // Enums are Serializable, so an enum category passes this check.
            if (!Parcelable::class.java.isAssignableFrom(HazardClipCategory::class.java) &&
                !Serializable::class.java.isAssignableFrom(HazardClipCategory::class.java)
            ) {
                throw UnsupportedOperationException(
                    HazardClipCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null passes the containsKey check, so null is
            // rejected separately below.
            val category = bundle.get("hazardClipCategory") as HazardClipCategory?
            if (category == null) {
                throw IllegalArgumentException("Argument \"hazardClipCategory\" is marked as non-null but was passed a null value.")
            }
            return ClipsFragmentArgs(category)
        }
    }
}
