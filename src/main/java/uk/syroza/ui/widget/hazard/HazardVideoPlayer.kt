/*
 * Hosts a muted ExoPlayer clip with close, play and pause buttons and a touch area that records
 * hazard taps. Each enabled tap stores the playback time in seconds, adds the matching fraction of
 * the clip to the HazardMarkerStrip and redraws the strip. playVideo starts a 100 ms poll on a
 * main-thread handler, which calls onVideoEnded once the position reaches the duration. loadVideo
 * sets the media and clears old taps before playback, and detaching releases the player and stops
 * the polling.
 */
package uk.syroza.ui.widget.hazard

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.VideoEventHandler
import app.databinding.HazardVideoPlayerBinding
import app.insets.applyTopInsets
import androidx.core.math.MathUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import app.insets.applyBottomInsets
import uk.syroza.R

class HazardVideoPlayer(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    lateinit var player: ExoPlayer
    private val handler = Handler(Looper.getMainLooper())
    private var hasEnded = false
    private var onPositionSelected: ((Float) -> Unit)? = null

    val binding: HazardVideoPlayerBinding

    /**
     * Clip length in seconds, from the player's milliseconds; for example, 12,900 ms gives 12.9.
     */
    val duration: Float get() = player.duration / 1000f

    val touchPositions = mutableListOf<Float>()
    var touchEnabled = true
    val hazardMarkers: HazardMarkerStrip

    var onCloseClicked: (() -> Unit)? = null
    var onVideoEnded: (() -> Unit)? = null

    val updateRunnable: Runnable = Runnable {
        // Compared in milliseconds, so with a 12,900 ms duration the end fires once the position
        // reaches 12,900 ms; nothing fires while the duration is still unknown.
        val positionMs = player.currentPosition
        val durationMs = player.duration

        if (durationMs > 0 && positionMs >= durationMs) {
            // Clears every pending post on this handler, so all poll chains started by playVideo
            // stop together.
            handler.removeCallbacksAndMessages(null)
            onVideoEnded?.invoke()
            return@Runnable
        }

        // Polls every 100 ms, also while paused; the loop ends only at the clip's end or on
        // detach.
        handler.postDelayed(updateRunnable, 100)
    }

    init {
        View.inflate(context, R.layout.hazard_video_player, this)
        binding = HazardVideoPlayerBinding.bind(this)
        hazardMarkers = binding.hazardMarkers

        // player is built and assigned only outside the layout editor's edit mode.
        if (!binding.root.isInEditMode) {
            val builder = ExoPlayer.Builder(context)
            val player = builder.build()
            player.setVideoSurfaceView(binding.video)

            // Play the video muted
            // The value is clamped to the range 0 to 1, so the target volume is 0 and playback
            // starts muted.
            val volume = MathUtils.clamp(0f, 0f, 1f)
            if (player.volume != volume) {
                player.volume = volume
            }
            player.addListener(VideoEventHandler(this, 1))

            player.prepare()
            this.player = player
        }

        binding.apply {
            topInsets.applyTopInsets()
            bottomInsets.applyBottomInsets()

            closeButton.setOnClickListener {
                onCloseClicked?.invoke()
            }

            pauseButton.setOnClickListener {
                player.setPlayWhenReady(false)
            }

            playButton.setOnClickListener {
                playVideo()
            }

            touchArea.setOnClickListener {
                if (!touchEnabled) {
                    return@setOnClickListener
                }

                // Times are kept in seconds here and as fractions for the strip: a tap at 3,450 ms
                // on a 12.9 s clip adds 3.45 here and about 0.267 to the strip.
                val touchPosition = player.currentPosition / 1000f
                touchPositions.add(touchPosition)
                hazardMarkers.markerPositions.add(touchPosition / duration)
                hazardMarkers.invalidate()
            }
        }
    }

    fun loadVideo(uri: Uri, onPositionSelected: ((Float) -> Unit)?) {
        this.onPositionSelected = onPositionSelected

        player.setMediaItem(MediaItem.fromUri(uri))
        // Clears markers, spans and recorded taps, so a new clip starts with an empty strip.
        this.hazardMarkers.markerPositions.clear()
        this.hazardMarkers.flagSpans = null
        this.hazardMarkers.invalidate()
        this.touchPositions.clear()
    }

    fun playVideo() {
        player.setPlayWhenReady(true)
        // Each call starts one more poll chain through the main-thread handler.
        handler.post(Runnable {
            updateRunnable.run()
        })
        hasEnded = false
    }

    /** Pauses the clip. */
    fun pauseVideo() {
        player.setPlayWhenReady(false)
    }

    /** Sets what runs when the clip has played to its end. */
    @JvmName("setOnVideoEndedListener")
    fun setOnVideoEnded(listener: () -> Any?) {
        // Wrapping lets a listener with any return type fit the Unit-returning property. The
        // JvmName keeps this method from clashing with the property's own setter, which erases to
        // the same JVM signature.
        onVideoEnded = { listener() }
    }

    /** Sets what runs when the close button is tapped. */
    @JvmName("setOnCloseClickedListener")
    fun setOnCloseClicked(listener: () -> Any?) {
        // Same wrapping and renaming as setOnVideoEnded, here for the close button.
        onCloseClicked = { listener() }
    }

    /** The loaded clip is ready to play; its duration is known from here on. */
    fun onPlayerReady() {
        // Passes the duration in seconds to the callback given to loadVideo; nothing runs if that
        // callback was null.
        onPositionSelected?.invoke(duration)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Release and handler clearing both run on the main thread, so no queued poll runs between
        // them.
        player.release()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
