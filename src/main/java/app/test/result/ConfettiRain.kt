package app.test.result

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto

/**
 * The congratulations dialog's confetti: pieces of [bitmap] (DispatchingLambda kind 16's bitmap)
 * rain once from the top edge across the host's width (the confetti library's ConfettiManager).
 */
class ConfettiRain(private val bitmap: Bitmap) {

    fun start(host: View): ConfettiManager {
        val container = host as ViewGroup
        val generator = ConfettoGenerator { BitmapConfetto(bitmap) }
        val source = ConfettiSource(0, -bitmap.height, container.width, -bitmap.height)
        val density = container.resources.displayMetrics.density
        return ConfettiManager(container.context, generator, source, container)
            .setNumInitialCount(0)
            .setEmissionDuration(EMISSION_MILLIS)
            .setEmissionRate(EMISSION_RATE)
            .setVelocityX(0f, 60f * density)
            .setVelocityY(200f * density, 60f * density)
            .setInitialRotation(180, 180)
            .setRotationalAcceleration(360f, 180f)
            .setTargetRotationalVelocity(360f)
            .animate()
    }

    private companion object {
        const val EMISSION_MILLIS = 3000L
        const val EMISSION_RATE = 50f
    }
}
