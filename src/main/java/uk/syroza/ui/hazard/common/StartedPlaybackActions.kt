package uk.syroza.ui.hazard.common

import androidx.lifecycle.withStarted
import hazard.video.BaseHazardVideoFragment

/**
 * Runs the callback once the fragment's lifecycle is at least STARTED.
 */
suspend fun BaseHazardVideoFragment.onPlaybackFinishedWhenStarted() =
    lifecycle.withStarted { onPlaybackFinished() }

/**
 * Suspends until the lifecycle is at least STARTED, so finishing never runs while stopped.
 */
suspend fun BaseHazardVideoFragment.finishActivityWhenStarted() =
    lifecycle.withStarted { finishActivity() }
