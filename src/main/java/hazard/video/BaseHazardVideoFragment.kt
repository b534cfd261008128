package hazard.video

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import backpress.BackPressHandler
import video.VideoUtils
import uk.syroza.db.entities.HazardVideo
import uk.syroza.ui.hazard.common.HazardVideoInvoker
import uk.syroza.ui.widget.hazard.HazardVideoPlayer

abstract class BaseHazardVideoFragment(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId) {

    abstract fun getPlayer(): HazardVideoPlayer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val callback = BackPressHandler(3, this)
        // The callback is bound to the view's lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        val player = getPlayer()
        player.setOnVideoEnded(HazardVideoInvoker(this, 0))
        player.setOnCloseClicked(HazardVideoInvoker(this, 1))
    }

    /**
     * The player's touch list is scored against five windows, each scoreStep long, starting at
     * scoreStart. Example: scoreStart 10, scoreStep 2; a touch at 11 scores 5, 15 scores 3, 20 or
     * later 0.
     */
    fun calculateScore(hazardVideo: HazardVideo): Int {
        val touchPositions = getPlayer().touchPositions
        var score = 0
        // Twenty or more touches scores nothing
        if (touchPositions.size >= 20) {
            return 0
        }
        val scoreStart = hazardVideo.scoreStart
        // Touches before scoreStart are skipped. With no touch at or after it, the score stays 0.
        val firstTouch = touchPositions.firstOrNull { it >= scoreStart }
        if (firstTouch != null) {
            val scoreStep = hazardVideo.scoreStep
            // Each scoring window is one step long; an earlier touch earns more points
            score =
                when {
                    firstTouch < 1 * scoreStep + scoreStart -> 5
                    firstTouch < 2 * scoreStep + scoreStart -> 4
                    firstTouch < 3 * scoreStep + scoreStart -> 3
                    firstTouch < 4 * scoreStep + scoreStart -> 2
                    firstTouch < scoreStep * 5 + scoreStart -> 1
                    else -> 0
                }
        }
        return score
    }

    fun loadVideo(hazardVideo: HazardVideo) {
        getPlayer().loadVideo(VideoUtils.getUri(requireContext(), hazardVideo), null)
    }

    /**
     * This is a no-op hook that subclasses may override.
     */
    open fun onPlaybackFinished() = Unit

    fun showHazardMarkers(hazardVideo: HazardVideo) {
        val player = getPlayer()
        val videoDuration = player.duration
        val hazardMarkers = player.hazardMarkers
        // Video time is scaled to the marker view's width, so marker positions follow the view's
        // size.
        val normalizedStart = hazardVideo.scoreStart / videoDuration
        val stepWidth = hazardVideo.scoreStep / videoDuration * hazardMarkers.width
        val startX = normalizedStart * hazardMarkers.width
        // One marker at the start of each of the five scoring windows
        val positions = (0..4).map { it * stepWidth + startX }
        hazardMarkers.flagSpans = positions to stepWidth
        // Forces a redraw so the new spans appear.
        hazardMarkers.invalidate()
    }

    /** The player, under the other names the subclasses give it. */
    open fun getVideoPlayer(): HazardVideoPlayer = getPlayer()

    open val hazardPlayer: HazardVideoPlayer
        get() = getPlayer()

    /** The score of the clip's touches, under the names the subclasses use. */
    fun scoreTouch(hazardVideo: HazardVideo): Int = calculateScore(hazardVideo)

    fun getQuality(hazardVideo: HazardVideo): Int = calculateScore(hazardVideo)

    /** Shows the clip's result; the practice screen does, once the clip has ended. */
    open fun showResult() = Unit

    /** Once the clip is ready (its duration known), draws its five scoring windows. */
    fun hazardClippingFinishedCallback(hazardVideo: HazardVideo): (Float) -> Unit = { showHazardMarkers(hazardVideo) }

    fun finishActivity() {
        requireActivity().finish()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
