/*
 * Gives every YouTubePlayerListener callback a do-nothing body. It leaves five callbacks open to
 * overriding and seals five others as final.
 */
package listeners

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import player.YouTubePlayer

// YouTubePlayerListener with empty implementations, so subclasses override only the events they need.
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {

    /**
     * Ready, state change, error, current second and video id are the callbacks a subclass may
     * override.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}
    /**
     * Being final, this and the other sealed callbacks (rate, API change, duration, loaded
     * fraction) can never be handled by a subclass.
     */
    final override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {}
    final override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {}
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}
    final override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    final override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
    final override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

}
