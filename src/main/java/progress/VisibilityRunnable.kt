package progress

import android.view.View
import uk.syroza.utils.ContentLoaderProgressBlocking

/**
 * The delayed show (kind 1) and delayed hide (any other kind) of a ContentLoaderProgressBlocking.
 */
class VisibilityRunnable(
    private val view: ContentLoaderProgressBlocking,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                view.mPostedShow = false
                // A hide() that came first wins, so the overlay does not come back.
                if (!view.mDismissed) {
                    view.mStartTime = System.currentTimeMillis()
                    view.visibility = View.VISIBLE
                }
            }
            else -> {
                view.mPostedHide = false
                view.mStartTime = -1L
                view.visibility = View.GONE
            }
        }
    }
}
