package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * An answer slot of a theory question. The code is what the question, exam_question and
 * session_question tables store; IRRELEVANT stands for "no stored answer" and is never stored.
 */
@Keep
enum class Choice(val code: Int) {
    A(0),
    B(1),
    C(2),
    D(3),
    IRRELEVANT(-1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): Choice = entries.first { it.code == value }
    }
}
