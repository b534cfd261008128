/*
 * Renders a countdown to offerEndDate roughly every 200 ms. The tick flow never completes, so this
 * suspends until the collecting coroutine is cancelled.
 */
package uk.syroza.ui.paywall

import java.time.Duration
import java.time.LocalDateTime
import java.util.IllegalFormatException
import kotlinx.coroutines.flow.flow
import uk.syroza.R

internal suspend fun PaywallDialogFragment.setupOfferTimer(offerEndDate: LocalDateTime) {
    flow<Unit> {
        emitOfferTicks()
    }
        .collect {
            val now = LocalDateTime.now()
            // A past end date is clamped to zero. Example: 27 h 5 m 9 s left gives 27h 05m 09s,
            // because hours are not wrapped at 24.
            val duration = Duration.between(now, offerEndDate).let { if (it.isNegative) Duration.ZERO else it }
            val hours = duration.toHours().toString().padStart(2, '0')
            val minutes = (duration.toMinutes() % 60).toString().padStart(2, '0')
            val seconds = (duration.seconds % 60).toString().padStart(2, '0')
            var res = "${hours}h ${minutes}m ${seconds}s"
            res = try {
                getString(R.string.offer_countdown, res)
            } catch (e: IllegalFormatException) {
                // Fall back to the bare countdown when the string cannot be formatted
                res
            }
            binding.offerTimerValue.text = res
        }
}
