/*
 * Records a practice answer by passing the choice, session id and question id to
 * HazardHistoryQuery in a writable transaction. It then saves the user question's state through
 * the DAO in a separate call.
 */
package uk.syroza.repo

import androidx.room.util.performSuspending
import app.db.dao.QuestionDao
import app.db.dao.HazardHistoryQuery
import data.model.UserQuestion
import uk.syroza.db.pojo.Choice

internal suspend fun QuestionRepo.updateUserQuestionAndPracticeChoice(
    sessionId: Long, userQuestion: UserQuestion, choice: Choice
) {
    val dao = database.questionDao() as QuestionDao
    performSuspending(
        dao.database, false, true,
        HazardHistoryQuery(
            dao,
            choice,
            sessionId,
            userQuestion.questionId,
            2
        )
    )
    database.questionDao().saveUserQuestion(userQuestion = userQuestion)
}
