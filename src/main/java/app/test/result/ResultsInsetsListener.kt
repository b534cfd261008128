/*
 * Acts as a window-insets callback that stores the bottom system-bar inset on a results fragment,
 * choosing the fragment type by mode.
 */
package app.test.result

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.insets.ViewPadding
import uk.syroza.ui.theory.common.test.result.TestResultsFragment
import uk.syroza.ui.tutorial.steps.TutorialTestResultsFragment

class ResultsInsetsListener(val mode: Int, val fragment: Fragment): Function3<View, WindowInsetsCompat, ViewPadding, Unit> {
    override fun invoke(view: View, windowInsetCompat: WindowInsetsCompat, initialPadding: ViewPadding ){
        // Mode 0 expects a TestResultsFragment and any other mode a TutorialTestResultsFragment,
        // so a mismatched fragment makes the cast throw ClassCastException; only the bottom
        // system-bar inset is stored.
        when (mode) {
            0 -> {
               (fragment as TestResultsFragment).bottomInset = windowInsetCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
            else -> {
                (fragment as TutorialTestResultsFragment).bottomInset = windowInsetCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
        }
    }
}
