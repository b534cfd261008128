/*
 * Attach-state listener whose behaviour is chosen by d, with e cast to a different owner type in
 * each case. On attach, work happens only for d 2, which registers accessibility and
 * touch-exploration listeners, and for d outside 0 to 5, which calls f on e. On detach it undoes
 * the matching registrations, removes layout listeners for the two popup cases, disposes a Compose
 * composition unless a pooling-container ancestor keeps it, or clears state on e.
 */
package n

import android.view.View

class f_2(@JvmField val e: Any, @JvmField val d: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (d) {

            0, 1, 3, 4, 5 -> {
            }
            2 -> {
                val delegate = e as androidx.compose.ui.platform.c_2
                val manager = delegate.g
                manager.addAccessibilityStateChangeListener(delegate.i)
                manager.addTouchExplorationStateChangeListener(delegate.j)
            }
            else -> {
                (e as U6.l_2).f()
            }

        }
    }


    override fun onViewDetachedFromWindow(view: View) {
        when (d) {

            0 -> {
                val popup = e as i_2
                val vto = popup.i0
                if (vto != null) {
                    // A dead observer cannot remove listeners, so the view's current observer is
                    // fetched first.
                    if (!vto.isAlive) {
                        popup.i0 = view.viewTreeObserver
                    }
                    popup.i0.removeGlobalOnLayoutListener(popup.T)
                }
                // Cases 0, 1 and 4 unregister this listener on their first detach, so they run
                // only once.
                view.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                val popup = e as H_2
                val vto = popup.Z
                if (vto != null) {
                    // Same dead-observer replacement as case 0, using the fields of H_2.
                    if (!vto.isAlive) {
                        popup.Z = view.viewTreeObserver
                    }
                    popup.Z.removeGlobalOnLayoutListener(popup.T)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            2 -> {
                val delegate = e as androidx.compose.ui.platform.c_2
                // Pending runs of delegate.K are cancelled before the manager listeners are
                // removed.
                delegate.l.removeCallbacks(delegate.K)
                val manager = delegate.g
                manager.removeAccessibilityStateChangeListener(delegate.i)
                manager.removeTouchExplorationStateChangeListener(delegate.j)
            }
            3 -> {
                val composeView = e as androidx.compose.ui.platform.a_2
                // Composition is kept while an ancestor is tagged as a pooling container
                for (parent in androidx.core.view.a_2.a(composeView)) {
                    if (parent !is View) {
                        continue
                    }
                    val flag = parent.getTag(2131362499) as? Boolean
                    if (flag != null && flag) {
                        return
                    }
                }
                val composition = composeView.i
                composition?.a()
                // Clearing i after disposing it means a later detach finds nothing left to
                // dispose.
                composeView.i = null
                composeView.requestLayout()
            }
            4 -> {
                view.removeOnAttachStateChangeListener(this)
                (e as Z9.V_2).h(null)
            }
            5 -> {
                val owner = e as y4.b_2
                owner.h?.cancel()
                val child = owner.e
                // The e flag makes sure the parent is asked for layout only once.
                if (!child.e) {
                    child.e = true
                    child.parent.requestLayout()
                }
            }
            else -> {
                val delegate = e as U6.l_2
                val manager = delegate.q
                if (manager != null) {
                    manager.removeTouchExplorationStateChangeListener(p1.b_2(delegate.k))
                }
            }
        }
    }
}
