package practice

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * questionCount is the number of smart study questions, or -1 when the screen must load it.
 */
data class StartSmartStudyFragmentArgs(
    val questionCount: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartSmartStudyFragmentArgs {
            bundle.classLoader = StartSmartStudyFragmentArgs::class.java.classLoader
            val questionCount = if (bundle.containsKey("questionCount")) bundle.getInt("questionCount") else -1
            return StartSmartStudyFragmentArgs(questionCount)
        }
    }
}
