/*
 * Holds the saved state that decides when to ask the user for a review. The three Date fields go
 * through DateSerializer as millisecond strings, and DEFAULT gives the starting value.
 */
package app.rateus

import java.util.Calendar
import java.util.Date

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uk.syroza.rateus.RateUsTriggersData")
data class RateUsTriggersData(
    @Serializable(DateSerializer::class) val lastCrashTime: Date,
    @Serializable(DateSerializer::class) val lastRequestTime: Date,
    @Serializable(DateSerializer::class) val secondRequestTime: Date,
    val wasRequestedByQuestionLimit: Boolean,
    val requestedByExamCounter: Int,
    val isReviewPressed: Boolean,
    val appVersion: Long,
    val launchCounter: Int = 0
) {
    companion object {
        //1970
        val DEFAULT: RateUsTriggersData = run {
            // Only the year is changed, so the current month, day and time of day stay in the
            // date. DEFAULT is built once, when the companion object loads.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, 1970)
            }
            val date = Date(calendar.timeInMillis)

            RateUsTriggersData(date, date, date, false, 0, false, 0, 0)
        }
    }
}
