/*
 * Pairs a clip with its list position and locked flag.
 */
package app.hazard.clips

import app.exam.models.HazardClipWithProgress

data class HazardClipWrap(
    val clipWithProgress: HazardClipWithProgress,
    val position: Int,
    val locked: Boolean,
)
