package model

import uk.syroza.db.pojo.SessionQuestionType

/**
 * How many questions a session of this type would have.
 */
data class QuestionsCount(
    val type: SessionQuestionType,
    val count: Int
)
