package app.ui.hazard

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as PlayerListenerAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as WebVideoPlayer

class CueVideoOnReadyListener : PlayerListenerAdapter() {

    public override fun onReady(youTubePlayer: VideoPlayer) {
        // Throws ClassCastException unless the player is a WebVideoPlayer. Cues from 0 seconds.
        val it = youTubePlayer as WebVideoPlayer
        val videoId = "SdQRkmdhwJs"
        val startSeconds = 0.0f
        it.cueVideo(videoId, startSeconds)
    }
}
