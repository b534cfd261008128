/*
 * Carries the checklist unit between navigation destinations as a Bundle. toBundle stores it as a
 * Serializable under "unit". fromBundle reads it back and rejects a bundle that lacks that key or
 * holds a null value.
 */
package checklist

import android.os.Bundle
import androidx.navigation.NavArgs

/** The checklist content page's argument: the unit to show. */
data class ChecklistContentFragmentArgs(val unit: ChecklistUnit) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("unit", unit) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChecklistContentFragmentArgs {
            // The class loader is set first so the serialized enum can be resolved when the bundle
            // is read.
            bundle.classLoader = ChecklistContentFragmentArgs::class.java.classLoader
            require(bundle.containsKey("unit")) {
                "Required argument \"unit\" is missing and does not have an android:defaultValue"
            }
            @Suppress("DEPRECATION")
            val unit = bundle.getSerializable("unit") as ChecklistUnit?
            requireNotNull(unit) { "Argument \"unit\" is marked as non-null but was passed a null value." }
            return ChecklistContentFragmentArgs(unit)
        }
    }
}
