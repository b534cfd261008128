package app.practice.topics

import android.os.Bundle
import androidx.navigation.NavDirections
import uk.syroza.R

/**
 * Opens smart study with the number of questions to practise.
 */
data class ActionTopicsToSmartStudy(val questionCount: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.actionTopicsToSmartStudy

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("questionCount", this.questionCount)
            return result
        }
}
