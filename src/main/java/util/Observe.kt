package util

import kotlinx.coroutines.flow.Flow

/** Collects this flow, handing each value to [action] (suspends until the flow completes). */
suspend fun <T> Flow<T>.observe(action: suspend (T) -> Unit) = collect { action(it) }
