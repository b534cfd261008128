/*
 * Passes a view to G_2.c the first time it is attached to a window. Both type branches do the same
 * thing, and detach events are ignored.
 */
package app.ui.attach

import android.view.View
import o1.G_2

class AttachStateListener(val type: Int):
    android.view.View.OnAttachStateChangeListener {
    // One-shot: the listener removes itself on the first attach.
    override fun onViewAttachedToWindow(v: View) {
        when (type) {
            0 -> {
                // Because the listener is removed before the call, a later re-attach of the view
                // does not repeat it.
                v.removeOnAttachStateChangeListener(this)
                G_2.c(v)
            }
            else -> {
                v.removeOnAttachStateChangeListener(this)
                G_2.c(v)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (type) {
            0 -> {

            }
            else -> {

            }
        }
    }
}
