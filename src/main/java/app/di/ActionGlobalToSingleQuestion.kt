/*
 * Navigation directions that carry a question id and a Choice to one fixed destination. Two
 * directions are equal, and hash alike, only when both values match, and both values are packed
 * into a Bundle when the navigation controller reads arguments.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import uk.syroza.db.pojo.Choice

class ActionGlobalToSingleQuestion(val questionId: Long, val choice: Choice) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalToSingleQuestion) return false
        if (this.questionId != other.questionId) return false
        if (this.choice != other.choice) return false

        return true
    }
    override fun hashCode(): Int {
        // Folds the Long into an Int by xoring its high 32 bits onto its low ones. For questionId
        // 5 that gives 5, and the result is then 5 * 31 + choice.hashCode().
        var result = (this.questionId xor (this.questionId ushr 32)).toInt()
        result = result * 31 + this.choice.hashCode()
        return result
    }
    override fun toString(): String {
        return "ActionGlobalToSingleQuestion(questionId=${this.questionId}, choice=${this.choice})"
    }
    override val arguments get() = Bundle().also {
        it.putLong("questionId", this.questionId)
        // The type check is on the Choice class, not on the value, so the same branch is taken on
        // every call; the else branch throws only when arguments is read, not when the directions
        // are built.
        if (Parcelable::class.java.isAssignableFrom(Choice::class.java)) {
            it.putParcelable("choice", this.choice as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Choice::class.java)) {
            it.putSerializable("choice", this.choice as Serializable)
        } else {
            throw UnsupportedOperationException(Choice::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    override val actionId get() = 2131361864
}
