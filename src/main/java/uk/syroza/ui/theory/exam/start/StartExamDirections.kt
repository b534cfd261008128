package uk.syroza.ui.theory.exam.start

import android.os.Bundle
import androidx.navigation.NavDirections
import uk.syroza.R

/**
 * Opens the exam test with its time in seconds and whether it is timed.
 */
data class StartExamDirections(
    val countdown: Int,
    val isTimed: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_startExamFragment_to_examTestFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("countdown", this.countdown)
            result.putBoolean("isTimed", this.isTimed)
            return result
        }
}
