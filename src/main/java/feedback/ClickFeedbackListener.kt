package feedback

import android.view.HapticFeedbackConstants
import android.view.View

/** A tap's feedback: a short haptic tick. [kind] is the merge id of the listener and is only kept. */
class ClickFeedbackListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
}
