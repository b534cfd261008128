package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * Which questions a practice session draws, stored in test_session.type as the code (0 to 4).
 */
@Keep
enum class SessionQuestionType {
    ALL,
    UNSEEN,
    WRONG,
    FLAGGED,
    SMART_STUDY;

    fun code(): Int = when (this) {
        ALL -> 0
        UNSEEN -> 1
        WRONG -> 2
        FLAGGED -> 3
        SMART_STUDY -> 4
    }
}
