package uk.syroza.ui.contact_us

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The latest state of a replaying event channel; setting it emits the state at once (the channel
 * drops the oldest state when a collector lags, so the emit never waits).
 */
internal var <T> MutableSharedFlow<T>.value: T
    get() = replayCache.last()
    set(state) {
        tryEmit(state)
    }
