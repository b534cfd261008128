/*
 * Navigation directions to the test results destination that carry a TestType and an optional
 * TestSession. They are compared and hashed on both values, and packed into a Bundle under the
 * keys "testType" and "session".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.TestType

class ActionGlobalToTestResults(val testType: TestType, val session: TestSession?) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalToTestResults) return false
        if (this.testType != other.testType) return false
        if (this.session != other.session) return false
        return true
    }
    override fun hashCode(): Int {
        var result = this.testType.hashCode()
        // A null session adds 0, so two directions with the same test type and no session hash
        // alike.
        result = result * 31 + (this.session?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "ActionGlobalToTestResults(testType=${this.testType}, session=${this.session})"
    }
    /**
     * Each value is stored as Parcelable if its class implements it, else as Serializable; a class
     * with neither throws UnsupportedOperationException at the moment arguments is read.
     */
    override val arguments get() = Bundle().also {
        if (Parcelable::class.java.isAssignableFrom(TestType::class.java)) {
            it.putParcelable("testType", this.testType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestType::class.java)) {
            it.putSerializable("testType", this.testType as Serializable)
        } else {
            throw UnsupportedOperationException(TestType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TestSession::class.java)) {
            // The nullable cast lets a null session through, so the bundle then maps "session" to
            // null rather than leaving the key out.
            it.putParcelable("session", this.session as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TestSession::class.java)) {
            it.putSerializable("session", this.session as Serializable?)
        } else {
            throw UnsupportedOperationException(TestSession::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    override val actionId get() = 2131361865
}
