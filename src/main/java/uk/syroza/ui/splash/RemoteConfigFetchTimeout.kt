package uk.syroza.ui.splash

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Longest time one remote config fetch may take; the splash screen waits at most 10 seconds.
 */
val remoteConfigFetchTimeout: Duration = 10.seconds
