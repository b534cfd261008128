package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * When the user expects to take the test. Stored in the preferences by name; the declaration order
 * is read as ordinals (analytics event names, the days sent with the test date), so it must not
 * change. NONE means nothing chosen or sent yet.
 */
@Keep
enum class TestDateRange {
    ONE_TWO_WEEKS,
    THREE_FOUR_WEEKS,
    ONE_TWO_MONTHS,
    THREE_PLUS_MONTHS,
    NONE,
}
