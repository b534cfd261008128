/*
 * Holds an exam's score percentage, pass flag and per-video hazard results.
 */
package app.examresult

import hazard.HazardVideoResult

data class ExamResult(
    val percentage: Int,
    val passed: Boolean,
    val hazardVideoResults: List<HazardVideoResult>,
)
