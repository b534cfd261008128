/*
 * Rebuilds the test results screen's navigation arguments from a Bundle: a required non-null
 * TestType and a TestSession whose key must be present but whose value may be null. Before each
 * value is read, its declared class must pass a Parcelable-or-Serializable check, and any missing
 * key throws IllegalArgumentException.
 */
package app.test.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.TestType

public data class TestResultsFragmentArgs(
  public val testType: TestType,
  public val session: TestSession?
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TestResultsFragmentArgs {
      // The class loader is set first so that the bundle can unmarshal Parcelable classes
      // belonging to this app.
      bundle.setClassLoader(TestResultsFragmentArgs::class.java.classLoader)
      val __testType : TestType?
      if (bundle.containsKey("testType")) {
        if (Parcelable::class.java.isAssignableFrom(TestType::class.java) ||
          Serializable::class.java.isAssignableFrom(TestType::class.java)) {
          __testType = bundle.get("testType") as TestType?
        } else {
          throw UnsupportedOperationException(TestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // testType rejects a null value even when its key is present.
        if (__testType == null) {
          throw IllegalArgumentException("Argument \"testType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"testType\" is missing and does not have an android:defaultValue")
      }
      // session is nullable, so a null stored under the key is passed through, but a missing key
      // still throws below.
      val __session : TestSession?
      if (bundle.containsKey("session")) {
        if (Parcelable::class.java.isAssignableFrom(TestSession::class.java) ||
          Serializable::class.java.isAssignableFrom(TestSession::class.java)) {
          __session = bundle.get("session") as TestSession?
        } else {
          throw UnsupportedOperationException(TestSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      return TestResultsFragmentArgs(__testType, __session)
    }
  }
}
