/*
 * Holds one question's two identifiers, vehicle category, topic, correct choice, text and type,
 * plus nullable answer texts and answer images for A to D, an optional explanation, an optional
 * question image and an optional video.
 */
package app.exam.models

import uk.syroza.db.entities.QuestionVideo
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

data class Question(
    val id: Long,
    val questionId: String,
    val category: VehicleType,
    val questionTopic: TopicEnum,
    val correctAnswer: Choice,
    val questionText: String,
    val questionType: String,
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
    val questionVideo: QuestionVideo?,
)
