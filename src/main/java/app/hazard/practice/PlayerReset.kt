package app.hazard.practice

import com.google.android.exoplayer2.Player

/** Back to the start of the clip, paused. */
fun Player.reset() {
    playWhenReady = false
    seekTo(0)
}
