package uk.syroza.ui.theory.tutor.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer

/**
 * The theory tutor's video area: a surface the [player] draws its video on (ExoPlayer's UI module
 * is not used).
 */
class ClipPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val videoSurfaceView: SurfaceView = SurfaceView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    var player: ExoPlayer? = null
        set(value) {
            field?.clearVideoSurfaceView(videoSurfaceView)
            field = value
            value?.setVideoSurfaceView(videoSurfaceView)
        }
}
