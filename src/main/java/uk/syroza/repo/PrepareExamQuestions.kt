/*
 * Builds a new exam for a vehicle type. After a write action, it shuffles every question id of
 * that type, keeps questionCount of them and adds extra ids for cars. It then passes the picks to
 * loadQuestionsByIds and stores them as ordered exam rows.
 */
package uk.syroza.repo

import androidx.room.util.performSuspending
import app.db.dao.CategoryQuery
import app.db.dao.DaoWriteAction
import app.db.dao.QuestionDao
import data.model.ExamQuestion
import data.model.UserQuestion
import uk.syroza.db.pojo.VehicleType
import app.database.DatabaseActions

internal suspend fun QuestionRepo.prepareExamQuestions(type: VehicleType, questionCount: Int) {
    val dao = database.questionDao() as QuestionDao

    performSuspending(dao.database, false, true, DatabaseActions(16))

    val allQuestionIds = performSuspending(dao.database, true, false, CategoryQuery(dao, type, 0)) as List<Long>

    val userQuestions = mutableListOf<UserQuestion>()
    // For cars, three of the questions come from a separate query
    val selectedQuestionIds = allQuestionIds.shuffled()
        .take(if (type == VehicleType.CAR) questionCount - 3 else questionCount)
        .let { ids ->
            if (type == VehicleType.CAR) {
                // For CAR, questionCount must be at least 3, because take rejects a negative
                // count; a count of 50 gives 47 shuffled ids followed by whatever this query
                // returns, in its order.
                ids + performSuspending(dao.database, true, false, DatabaseActions(20)) as List<Long>
            } else {
                ids
            }
        }

    val examQuestions = selectedQuestionIds.mapIndexed { index, questionId ->
        userQuestions.add(UserQuestion(questionId = questionId))
        ExamQuestion(questionId = questionId, orderIndex = index, null)
    }

    dao.loadQuestionsByIds(userQuestions)
    performSuspending(dao.database, false, true, DaoWriteAction(dao, examQuestions, 4))
}
