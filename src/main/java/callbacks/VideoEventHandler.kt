package callbacks

import com.google.android.exoplayer2.Player
import uk.syroza.ui.widget.hazard.HazardVideoPlayer

/**
 * The player events of a hazard video player: once the clip is ready (its duration known) the
 * player's ready callback runs. kind is the merge id and is not read.
 */
class VideoEventHandler(private val videoPlayer: HazardVideoPlayer, val kind: Int) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            videoPlayer.onPlayerReady()
        }
    }
}
