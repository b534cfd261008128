/*
 * Rebuilds a single question screen's navigation arguments from a Bundle. fromBundle requires both
 * the questionId and choice keys, checks that Choice can be stored in a Bundle, and throws instead
 * of returning partial arguments.
 */
package ui.theory.test

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import uk.syroza.db.pojo.Choice
import java.io.Serializable

data class SingleQuestionFragmentArgs(
    val questionId: Long,
    val choice: Choice
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleQuestionFragmentArgs {
            // Uses this class's loader so that a Parcelable or Serializable Choice in the bundle
            // can be unmarshalled.
            bundle.classLoader = SingleQuestionFragmentArgs::class.java.classLoader
            val __questionId : Long
            // getLong returns 0 for a missing key, so containsKey is what separates a missing id
            // from a stored id of 0.
            if (bundle.containsKey("questionId")) {
                __questionId = bundle.getLong("questionId")
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            val __choice : Choice?
            if (bundle.containsKey("choice")) {
                // Checks the Choice class itself, not the stored value, at run time.
                if (Parcelable::class.java.isAssignableFrom(Choice::class.java) || Serializable::class.java.isAssignableFrom(Choice::class.java)) {
                    __choice = bundle.get("choice") as Choice?
                } else {
                    throw UnsupportedOperationException(Choice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__choice == null) {
                    throw IllegalArgumentException("Argument \"choice\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"choice\" is missing and does not have an android:defaultValue")
            }
            return SingleQuestionFragmentArgs(__questionId, __choice)
        }
    }
}
