/*
 * Turns a Period into localized plural words, one part per non-zero field, joined by spaces.
 */
package formatting

import android.content.Context
import java.time.Period
import uk.syroza.R

/**
 * Words for a subscription period, e.g. P1M -> "1 month", P1Y -> "1 year", P7D -> "1 week",
 * P1Y6M -> "1 year 6 months".
 */
object DurationFormatter {

    fun format(context: Context, period: Period): String {
        val resources = context.resources
        val parts = mutableListOf<String>()
        if (period.years != 0) parts += resources.getQuantityString(R.plurals.duration_years, period.years, period.years)
        if (period.months != 0) parts += resources.getQuantityString(R.plurals.duration_months, period.months, period.months)
        val days = period.days
        if (days != 0) {
            // Days that divide by seven read as weeks: 14 days gives the two-week plural, while 10
            // days stays as ten days.
            parts += if (days % 7 == 0) resources.getQuantityString(R.plurals.duration_weeks, days / 7, days / 7)
            else resources.getQuantityString(R.plurals.duration_days, days, days)
        }
        // A zero period still yields text, the zero-days plural, instead of an empty string.
        if (parts.isEmpty()) parts += resources.getQuantityString(R.plurals.duration_days, 0, 0)
        return parts.joinToString(" ")
    }
}
