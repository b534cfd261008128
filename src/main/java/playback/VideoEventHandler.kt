package playback

import com.google.android.exoplayer2.Player
import uk.syroza.ui.theory.common.test.widget.TheoryVideoPlayer

/**
 * Shows the play controls of a theory video whenever it stops playing.
 */
class VideoEventHandler(private val videoPlayer: TheoryVideoPlayer) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        videoPlayer.setControlsVisible(!isPlaying)
    }
}
