/*
 * Routes a click to the practice hazard video fragment by position: index 0 calls its exit
 * handler, while any other index reports the video from the navigation arguments as ended, hides
 * the exit-review container, then resets and pauses the player.
 */
package app.hazard.practice

import android.view.View
import uk.syroza.ui.hazard.practice.clips.view.PracticeHazardVideoViewFragment

class PracticeHazardClickListener  (val fragment: PracticeHazardVideoViewFragment, val index:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 ->  fragment.onExitClicked()
            else -> {
                fragment.onVideoEnded(fragment.navArgs.hazardVideo)
                fragment.binding.containerDialogExitReview.visibility = View.GONE
                val videoPlayer = fragment.videoPlayer
                videoPlayer.player.reset()
                videoPlayer.pauseVideo()
            }
        }
    }
}
