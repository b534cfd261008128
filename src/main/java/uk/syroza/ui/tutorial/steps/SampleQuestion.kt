package uk.syroza.ui.tutorial.steps

import app.exam.models.Question
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

/**
 * The tutorial's sample question in the fields the tutorial names (the question bank's older
 * layout): the test id is the question id, the hint its explanation; it has no images or video.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Question(
    id: Long,
    testId: String,
    vehicleType: VehicleType,
    topic: TopicEnum,
    correctAnswer: Choice,
    questionText: String,
    questionType: String,
    answerA: String?,
    answerB: String?,
    answerC: String?,
    answerD: String?,
    hint: String?,
    imageMD5: String?,
    imageView: String?,
    imageSize: String?,
    imageLocation: String?,
    isWatched: Boolean?,
    vocName: String?,
): Question = Question(
    id, testId, vehicleType, topic, correctAnswer, questionText, questionType,
    answerA, answerB, answerC, answerD, hint,
    null, null, null, null, null, null
)
