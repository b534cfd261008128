/*
 * Records the answer chosen for an exam question in a writable transaction, then saves the user
 * question's state; the two writes are separate calls and run in that order.
 */
package uk.syroza.repo

import androidx.room.util.performSuspending
import app.db.dao.QuestionDao
import app.db.dao.UpdateExamChoiceQuery
import data.model.UserQuestion
import uk.syroza.db.pojo.Choice

internal suspend fun QuestionRepo.updateUserQuestionAndExamChoice(
    userQuestion: UserQuestion,
    choice: Choice
) {
    val dao = database.questionDao() as QuestionDao
    performSuspending(
        dao.database, false, true, UpdateExamChoiceQuery(dao, choice, userQuestion.questionId)
    )
    database.questionDao().saveUserQuestion(userQuestion = userQuestion)
}
