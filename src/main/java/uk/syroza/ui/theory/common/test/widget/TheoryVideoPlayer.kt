/*
 * Hosts an ExoPlayer that renders into a surface view, with a tap layer that switches between play
 * and pause and hides or shows the controls. The player is built in init only outside edit mode,
 * and it is released when the view leaves the window. setVideo stops current playback, registers a
 * one-shot pre-draw layout listener and then loads the new clip. Stopping also resets the progress
 * bar and drops all pending work on the main-thread handler.
 */
package uk.syroza.ui.theory.common.test.widget

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import playback.VideoEventHandler
import playback.VideoLayoutListener
import app.databinding.TheoryVideoPlayerBinding

class TheoryVideoPlayer(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, NO_FLAGS) {
  val mainHandler = Handler(Looper.getMainLooper())
  /**
   * Running this clears every pending callback and message on mainHandler.
   */
  val actionRunnable = Runnable { mainHandler.removeCallbacksAndMessages(null) }
  val binding = TheoryVideoPlayerBinding.inflate(LayoutInflater.from(context), this)

  // Not created in edit mode, so the layout preview works without a player
  lateinit var player: ExoPlayer

  init {
    binding.touchStealer.setOnClickListener {
      // The progress bar is checked first, so when both it and imgPlay are visible a tap plays
      // rather than pauses.
      if (binding.progressBar.visibility == VISIBLE) {
        player.play()
        setControlsVisible(false)
      } else if (binding.imgPlay.visibility == VISIBLE) {
        player.pause()
        setControlsVisible(true)
      }
    }

    if (!binding.root.isInEditMode) {
      player = ExoPlayer.Builder(context).build().apply {
        setVideoSurfaceView(binding.playingVideo)
        prepare()
        addListener(VideoEventHandler(this@TheoryVideoPlayer))
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The guard is needed because player is never assigned in edit mode, and touching an
    // unassigned lateinit throws.
    if (::player.isInitialized) player.release()
  }

  fun setVideo(video: Uri) {
    // Stopping first leaves playWhenReady false, so the new clip is prepared but stays paused
    // until a tap plays it.
    stopPlayback()
    // VideoLayoutListener runs once, just before the root's next draw.
    OneShotPreDrawListener.add(binding.root, VideoLayoutListener(binding.root))
    player.setMediaItem(MediaItem.fromUri(video))
    player.prepare()
  }

  fun stopPlayback() {
    player.playWhenReady = false
    player.stop()
    binding.progressBar.progress = 0
    // A null token matches every callback and message posted to this handler.
    mainHandler.removeCallbacksAndMessages(null)
  }

  fun setControlsVisible(isVisible: Boolean) {
    binding.touchStealer.isVisible = isVisible
    binding.imgPlay.isVisible = isVisible
  }

  companion object {
    /**
     * Passed as FrameLayout's default style attribute, where 0 means no theme attribute is
     * consulted.
     */
    const val NO_FLAGS = 0x0
  }
}
