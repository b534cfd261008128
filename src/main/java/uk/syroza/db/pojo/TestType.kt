package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * Kind of a theory test history entry, stored in theory_test_history.test_type: 1 for an exam,
 * 0 for a practice session.
 */
@Keep
enum class TestType {
    PRACTICE,
    EXAM;

    fun toInt(): Int = if (this == EXAM) 1 else 0

    fun code(): Int = toInt()
}
