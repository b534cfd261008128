package app.ui.hazard

import app.player.VideoPlayer
import app.player.listener.PlayerListenerAdapter
import app.player.web.WebVideoPlayer

class CueVideoOnReadyListener : PlayerListenerAdapter() {

    public override fun onReady(youTubePlayer: VideoPlayer) {
        // Throws ClassCastException unless the player is a WebVideoPlayer. Cues from 0 seconds.
        val it = youTubePlayer as WebVideoPlayer
        val videoId = "SdQRkmdhwJs"
        val startSeconds = 0.0f
        it.cueVideo(startSeconds, videoId)
    }
}
