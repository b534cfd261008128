/*
 * Holds the required session navigation argument and rebuilds it from a Bundle, throwing when the
 * key is absent, TestSession is neither Parcelable nor Serializable, or the stored value is null.
 */
package practice.test

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.syroza.db.entities.TestSession

data class PracticeTestFragmentArgs(val session: TestSession) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeTestFragmentArgs {
            // The class loader is set first so the Bundle can unmarshal a TestSession when the
            // value is read.
            bundle.setClassLoader(PracticeTestFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("session")) {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on TestSession's type, never on the bundle's content.
            if (!Parcelable::class.java.isAssignableFrom(TestSession::class.java) && !Serializable::class.java.isAssignableFrom(TestSession::class.java)) {
                throw UnsupportedOperationException(TestSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val session = bundle.get("session") as TestSession?

            if (session == null) {
                throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
            } else {
                return PracticeTestFragmentArgs(session)
            }
        }
    }
}
