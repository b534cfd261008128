package app.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import uk.syroza.R
import uk.syroza.db.entities.TestSession

/**
 * Opens the practice test of a session made from the flagged questions list.
 */
data class SessionDirections(val session: TestSession) : NavDirections {
    override val actionId: Int
        get() = R.id.action_flaggedQuestions_to_testHost

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("session", this.session as Parcelable)
            return result
        }
}
