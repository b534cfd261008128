package playback

import android.view.View

/**
 * Lays the player out again once the new video is set.
 */
class VideoLayoutListener(private val view: View) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}
