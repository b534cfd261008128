package app.delegate.viewbinding

import data.model.QuestionRecord
import model.VideoQuestion
import uk.syroza.db.pojo.Choice

/**
 * The question row of a video question, pointing at the question_video row l (null if its clip is
 * unknown). Moved here from MediaUtils, which stays out of the build.
 */
fun toQuestionItem(item: VideoQuestion, l: Long?): QuestionRecord {
    return QuestionRecord(
        0, item.id, item.vehicleType,
            item.topic, Choice.fromValue(
                item.choice
            ),
        item.text, item.media, item.answerA, item.answerB,
        item.answerC, item.answerD, item.explanation,
        null, null, null, null, null, l
    )
}
