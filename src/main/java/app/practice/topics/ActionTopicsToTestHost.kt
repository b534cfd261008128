/*
 * Navigation directions that send a TestSession to the test host screen. The action id picks the
 * navigation action, and the arguments bundle holds the session under the key "session". The
 * bundle is rebuilt each time arguments is read. Equality and hash depend only on the session, so
 * two directions with equal sessions compare equal.
 */
package app.practice.topics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import uk.syroza.R
import uk.syroza.db.entities.TestSession
import java.io.Serializable

class ActionTopicsToTestHost(public val session: TestSession) : NavDirections {
    public override val actionId: Int
        get() {
            return R.id.actionTopicsToTestHost
        }

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen by the declared class TestSession, not by the runtime instance,
            // so every call takes the same path. If TestSession is neither Parcelable nor
            // Serializable, reading arguments throws instead of returning a bundle.
            if (Parcelable::class.java.isAssignableFrom(TestSession::class.java)) {
                result.putParcelable("session", this.session as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestSession::class.java)) {
                result.putSerializable("session", this.session as Serializable)
            } else {
                throw UnsupportedOperationException(TestSession::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun hashCode(): Int {
        return this.session.hashCode()
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        other as ActionTopicsToTestHost
        if (this.session != other.session) {
            return false
        }
        return true
    }

    public override fun toString(): String {
        return "ActionTopicsToTestHost(session=" + this.session + ")"
    }
}
