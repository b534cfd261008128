package data.model

import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

/**
 * One row of the question table, column for column. id 0 lets the insert pick a new row id.
 */
data class QuestionRecord(
    val id: Long,
    val questionId: String?,
    val category: VehicleType,
    val questionTopic: TopicEnum?,
    val correctChoice: Choice?,
    val questionText: String?,
    val questionType: String?,
    val answerA: String?,
    val answerB: String?,
    val answerC: String?,
    val answerD: String?,
    val questionExplanation: String?,
    val questionImage: String?,
    val answerImageA: String?,
    val answerImageB: String?,
    val answerImageC: String?,
    val answerImageD: String?,
    val questionVideo: Long?
)
