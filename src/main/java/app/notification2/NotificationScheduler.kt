package app.notification2

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.time.Duration
import uk.syroza.worker.NotificationWorker
import java.util.concurrent.TimeUnit

class NotificationScheduler(val workManager: WorkManager) {

    /**
     * Both tags are cancelled first, so repeated calls leave one set of four pending requests
     * instead of stacking duplicates.
     */
    fun scheduleWork() {
        // Drop previously scheduled notification work before enqueuing a fresh set
        workManager.cancelAllWorkByTag("work_manager.tag.bonus_clips_notification")
        workManager.cancelAllWorkByTag("work_manager.tag.notifications")

        // Discount type 0, four hours from now
        val notification1 = buildWorkRequest(fourHourDelay, 0, "work_manager.tag.notifications")
        workManager.enqueue(notification1)
        // Discount type 1, six days from now
        workManager.enqueue(buildWorkRequest(sixDayDelay, 1, "work_manager.tag.notifications"))

        // Discount type 2, seven days from now
        workManager.enqueue(buildWorkRequest(weekDelay, 2, "work_manager.tag.notifications"))

        // Bonus clips, one hour from now
        workManager.enqueue(buildWorkRequest(oneHourDelay, 3, "work_manager.tag.bonus_clips_notification"))
    }

    /**
     * Cancels every pending notification scheduled by scheduleWork.
     */
    fun cancelNotifications() {
        workManager.cancelAllWorkByTag("work_manager.tag.bonus_clips_notification")
        workManager.cancelAllWorkByTag("work_manager.tag.notifications")
    }

    companion object {
        private val fourHourDelay = Duration.ofHours(4)
        /**
         * 24 * 6 = 144 hours, the same length as six days.
         */
        private val sixDayDelay = Duration.ofHours(24 * 6)
        private val weekDelay = Duration.ofDays(7)
        private val oneHourDelay = Duration.ofHours(1)

        /**
         * The delay is passed in whole seconds, so any sub-second part is dropped; four hours
         * becomes 14400 seconds. discountType reaches the worker as a Byte input value.
         */
        private fun buildWorkRequest(duration: Duration, discountType: Byte, vararg additionalTags: String) =
            OneTimeWorkRequestBuilder<NotificationWorker>()
                .setInitialDelay(duration.seconds, TimeUnit.SECONDS)
                .apply { additionalTags.forEach { addTag(it) } }
                .setInputData(workDataOf("notification.discount_type" to discountType))
                .build()
    }
}
