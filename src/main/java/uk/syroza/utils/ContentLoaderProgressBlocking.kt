/*
 * Shows a full-screen overlay that inflates an empty layout and routes touches to a TouchListener.
 * hide() keeps the overlay visible until MIN_SHOW_TIME after mStartTime, either going GONE at once
 * or posting hideRunnable for the remaining time. Attaching or detaching the view drops any posted
 * runnables.
 */
package uk.syroza.utils

import app.listeners.TouchListener
import progress.VisibilityRunnable
import uk.syroza.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ContentLoaderProgressBlocking(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    var mStartTime = -1L
    var mPostedHide = false
    var mPostedShow = false
    var mDismissed = false

    // Runnables
    private val showRunnable = VisibilityRunnable(this, 1)
    private val hideRunnable = VisibilityRunnable(this, 0)


    init {
        View.inflate(context, R.layout.empty_layout, this)
        setOnTouchListener(TouchListener(7))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
    }

    /**
     * Hides the overlay, but not before it has been shown for MIN_SHOW_TIME; a pending show is
     * dropped.
     */
    fun hide() {
        mDismissed = true
        removeCallbacks(showRunnable)
        mPostedShow = false
        val shownFor = System.currentTimeMillis() - mStartTime
        // A start time of -1 hides at once. If mStartTime was 200 ms ago, shownFor is 200, so
        // hideRunnable is posted for 300 ms; mPostedHide stops repeat calls from posting it again.
        if (mStartTime == -1L || shownFor >= MIN_SHOW_TIME) {
            visibility = View.GONE
        } else if (!mPostedHide) {
            postDelayed(hideRunnable, MIN_SHOW_TIME - shownFor)
            mPostedHide = true
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        private const val MIN_SHOW_TIME = 500L
    }
}
