@file:JvmName("PlaybackLaunches")

package uk.syroza.ui.hazard.common

import androidx.lifecycle.lifecycleScope
import hazard.video.BaseHazardVideoFragment
import kotlinx.coroutines.launch

/** Once the fragment is started, handles the end of the clip. */
fun launchPlaybackFinished(fragment: BaseHazardVideoFragment) {
    fragment.lifecycleScope.launch { fragment.onPlaybackFinishedWhenStarted() }
}

/** Once the fragment is started, leaves the hazard video host activity. */
fun launchFinishActivity(fragment: BaseHazardVideoFragment) {
    fragment.lifecycleScope.launch { fragment.finishActivityWhenStarted() }
}
