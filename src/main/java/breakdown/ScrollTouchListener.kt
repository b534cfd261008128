package breakdown

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import uk.syroza.ui.breakdown.data.FillBreakdownDataFragment

/**
 * Touching the breakdown form's background (its scroll view) hides the keyboard and clears the
 * focused field; the touch itself goes on to scroll the form.
 */
class ScrollTouchListener(private val fragment: FillBreakdownDataFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focused = fragment.activity?.currentFocus
            if (focused != null) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focused.windowToken, 0)
                focused.clearFocus()
            }
        }
        return false
    }
}
