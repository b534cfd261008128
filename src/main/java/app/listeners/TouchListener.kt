/*
 * Kind 0 gives an unfocused view focus, and kind 1 hides the soft keyboard on ACTION_DOWN. Both
 * return false, so the view's own touch handling still runs.
 */
package app.listeners

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class TouchListener(val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return when (kind) {
            // view!! throws if called with a null view.
            0 -> if (!view!!.hasFocus()) {
                view.requestFocus()
                false
            } else {
                false
            }
            1 ->
                if (event.action == MotionEvent.ACTION_DOWN && view != null) {
                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                    false
                } else false
            // Every kind from 2 up returns true, consuming the touch.
            2 -> true
            3 -> true
            4 -> true
            5 -> true
            6 -> true
            else -> true
        }
    }
}
