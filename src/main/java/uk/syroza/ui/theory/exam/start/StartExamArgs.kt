package uk.syroza.ui.theory.exam.start

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * wrongAnswers is set when the screen is reached after a failed exam; it defaults to false.
 */
data class StartExamArgs(
    val wrongAnswers: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartExamArgs {
            bundle.classLoader = StartExamArgs::class.java.classLoader
            val wrongAnswers = if (bundle.containsKey("wrongAnswers")) bundle.getBoolean("wrongAnswers") else false
            return StartExamArgs(wrongAnswers)
        }
    }
}
