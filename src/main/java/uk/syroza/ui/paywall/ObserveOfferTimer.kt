package uk.syroza.ui.paywall

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a tick right away and then one every 200 ms, forever.
 */
internal suspend fun FlowCollector<Unit>.emitOfferTicks() {
    emit(Unit)
    // Never completes. Only cancelling the collector stops the ticks.
    while (true) {
        delay(200)
        emit(Unit)
    }
}
