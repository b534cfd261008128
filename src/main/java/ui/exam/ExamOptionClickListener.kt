/*
 * Handles a click by logging an open event through the fragment's presenter, then navigating from
 * that fragment to the destination its mode picks.
 */
package ui.exam

import android.view.View
import navigation.NavigationHelper
import uk.syroza.R
import uk.syroza.ui.theory.exam.ExamOptionChoiceFragment

/**
 * Mode 0 opens the theory exam, any other mode the hazard exam.
 */
class ExamOptionClickListener(
  internal val fragment: ExamOptionChoiceFragment,
  internal val mode: Int
) : View.OnClickListener {

  override fun onClick(view: View?) {
    when (mode) {
      0 -> {
        // The event is logged before navigation, with null as the second argument.
        fragment.presenter.logEvent("Exam_Theory_Open", null)

        NavigationHelper.navigate(R.id.exampleSelectionFragment, fragment)
      }
      else -> {
        fragment.presenter.logEvent("Exam_Hazard_Open", null)

        NavigationHelper.navigate(R.id.ExamHazardFragment, fragment)
      }

    }
  }
}
