/*
 * Carries the exam screen's two navigation arguments and rebuilds them from a Bundle, failing fast
 * when either key is absent.
 */
package examtest

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * countdown is the exam time in seconds; isTimed tells whether it counts down.
 */
data class ExamTestFragmentArgs(
    val countdown: Int,
    val isTimed: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamTestFragmentArgs {
            bundle.classLoader = ExamTestFragmentArgs::class.java.classLoader
            // Both keys are required: a missing one throws instead of silently reading as 0 or
            // false, which getInt and getBoolean would otherwise return.
            if (!bundle.containsKey("countdown")) {
                throw IllegalArgumentException("Required argument \"countdown\" is missing and does not have an android:defaultValue")
            }
            val countdown = bundle.getInt("countdown")
            if (!bundle.containsKey("isTimed")) {
                throw IllegalArgumentException("Required argument \"isTimed\" is missing and does not have an android:defaultValue")
            }
            val isTimed = bundle.getBoolean("isTimed")
            return ExamTestFragmentArgs(countdown, isTimed)
        }
    }
}
