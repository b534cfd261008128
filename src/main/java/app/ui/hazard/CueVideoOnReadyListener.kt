/*
 * When the YouTube player reports it is ready, this cues a fixed video from its start so it is
 * loaded but does not begin playing.
 */
package app.ui.hazard

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class CueVideoOnReadyListener : AbstractYouTubePlayerListener() {

    public override fun onReady(youTubePlayer: YouTubePlayer) {
        // Cues from 0 seconds.
        val videoId = "SdQRkmdhwJs"
        val startSeconds = 0.0f
        youTubePlayer.cueVideo(videoId, startSeconds)
    }
}
