/*
 * Emits true as a busy flag, has the repository build exam questions for the selected vehicle type
 * and configuration, stores the detailed questions in clips, then emits false.
 */
package uk.syroza.ui.theory.exam.start

import androidx.lifecycle.LiveDataScope
import vehicle.video.VehicleVideoDownloader

suspend fun prepareExam(
    emitter: LiveDataScope<Boolean>,
    downloader: VehicleVideoDownloader
) {

    emitter.emit(true)

    // Build the exam for the selected vehicle type and configuration.
    downloader.repository.prepareExamQuestions(
        downloader.selectedVehicleType.get(),
        downloader.selectedConfig.questions
    )

    // Runs only after prepareExamQuestions returns, so the query sees whatever that call stored.
    downloader.clips = downloader.repository.database
        .questionDao()
        .getDetailedExamQuestions()

    emitter.emit(false)
}
