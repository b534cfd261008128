/*
 * Rebuilds the fragment's navigation arguments from a Bundle, which must hold a non-null
 * FinalViewType under the key "view_type".
 */
package breakdown

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import uk.syroza.ui.breakdown.FinalViewType

data class FinalSubmittingFragmentArgs(
    val viewType: FinalViewType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FinalSubmittingFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own FinalViewType class.
            bundle.classLoader = FinalSubmittingFragmentArgs::class.java.classLoader
            val __viewType : FinalViewType?
            if (!bundle.containsKey("view_type")) {
                throw IllegalArgumentException("Required argument \"view_type\" is missing and does not have an android:defaultValue")
            } else {
                // This check looks at the class and not the stored value, so it gives the same
                // result on every call.
                if (Parcelable::class.java.isAssignableFrom(FinalViewType::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(FinalViewType::class.java)) {
                    __viewType = bundle.get("view_type") as FinalViewType?
                } else {
                    throw UnsupportedOperationException(FinalViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null still fails here, with
                // IllegalArgumentException from requireNotNull.
                requireNotNull(__viewType) { "Argument \"view_type\" is marked as non-null but was passed a null value." }
            }
            return FinalSubmittingFragmentArgs(__viewType)
        }
    }
}
