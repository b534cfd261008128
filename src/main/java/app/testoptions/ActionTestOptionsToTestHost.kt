/*
 * Carries a TestSession as the navigation action from test options to the test host and packs it
 * into a Bundle under the key "session". Equality, hash and string form depend only on the
 * session, so two actions built from equal sessions compare equal.
 */
package app.testoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import uk.syroza.R
import uk.syroza.db.entities.TestSession

public class ActionTestOptionsToTestHost(
    public val session: TestSession,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_testOptions_to_testHost

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable; a type implementing neither throws on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(TestSession::class.java)) {
                result.putParcelable("session", this.session as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestSession::class.java)) {
                result.putSerializable("session", this.session as Serializable)
            } else {
                throw UnsupportedOperationException(TestSession::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionTestOptionsToTestHost

        if (session != other.session) return false

        return true
    }

    public override fun hashCode(): Int = session.hashCode()

    public override fun toString(): String {
        return "ActionTestOptionsToTestHost(session=$session)"
    }
}
