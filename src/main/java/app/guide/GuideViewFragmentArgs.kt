/*
 * Rebuilds the guide screen's arguments from a Bundle. fromBundle requires both guide_id and
 * guide_title, and throws IllegalArgumentException when either key is absent or when the title is
 * stored as null.
 */
package app.guide

import android.os.Bundle
import androidx.navigation.NavArgs

data class GuideViewFragmentArgs(
    val guideId: Int,
    val guideTitle: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuideViewFragmentArgs {
            bundle.classLoader = GuideViewFragmentArgs::class.java.classLoader
            val __guideId : Int
            if (bundle.containsKey("guide_id")) {
                // getInt gives 0 when the key holds a value of another type, so only a missing key
                // is rejected here.
                __guideId = bundle.getInt("guide_id")
            } else {
                throw IllegalArgumentException("Required argument \"guide_id\" is missing and does not have an android:defaultValue")
            }
            val __guideTitle : String?
            if (bundle.containsKey("guide_title")) {
                __guideTitle = bundle.getString("guide_title")
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case.
                if (__guideTitle == null) {
                    throw IllegalArgumentException("Argument \"guide_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guide_title\" is missing and does not have an android:defaultValue")
            }
            return GuideViewFragmentArgs(__guideId, __guideTitle)
        }
    }
}
