package data.model

import uk.syroza.db.pojo.Choice

/**
 * One row of exam_question: a question of the current exam, its place and the chosen answer.
 */
data class ExamQuestion(
    val questionId: Long,
    val orderIndex: Int,
    val choice: Choice?
)
