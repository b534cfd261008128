package app.backpress

import android.window.BackEvent
import androidx.annotation.RequiresApi

/**
 * Compat wrapper for a [BackEvent].
 */
class BackEventCompat @RequiresApi(34) constructor(backEvent: BackEvent) {
    /** X location of the touch point of this event. */
    val touchX: Float = Api34Impl.touchX(backEvent)

    /** Y location of the touch point of this event. */
    val touchY: Float = Api34Impl.touchY(backEvent)

    /** How far along the gesture is. */
    val progress: Float = Api34Impl.progress(backEvent)

    /** The edge the swipe starts from at the time of this event. */
    val swipeEdge: Int = Api34Impl.swipeEdge(backEvent)

    /**
     * Lists all four fields for logging. The class defines no equals, so instances compare by
     * identity.
     */
    override fun toString(): String =
        "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=$swipeEdge}"
}
