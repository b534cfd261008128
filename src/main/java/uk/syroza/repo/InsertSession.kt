package uk.syroza.repo

import androidx.room.util.performSuspending
import app.db.dao.CategoryQuery
import app.db.dao.CategoryTopicQuery
import app.db.dao.DaoWriteAction
import app.db.dao.QuestionDaoImpl
import app.db.dao.SessionInsertAction
import data.model.SessionQuestionRow
import data.model.UserQuestion
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.SessionQuestionType

internal suspend fun QuestionRepo.insertSession(session: TestSession): Long {
    val dao = getDatabase().questionDao() as QuestionDaoImpl
    val category = session.category

    val existingIds = performSuspending(
        dao.db, true, false, CategoryTopicQuery(dao, category, session.topic, 0)
    )
    dao.loadQuestionsByIds(existingIds.map { UserQuestion(questionId = it) })

    val sessionId = performSuspending(dao.db, false, true, SessionInsertAction(dao, session, 1))

    val baseQuestionIds = when (session.type) {
        SessionQuestionType.ALL -> performSuspending(
            dao.db, true, false, CategoryTopicQuery(dao, category, session.topic, 0)
        )

        SessionQuestionType.WRONG -> performSuspending(
            dao.db, true, false, CategoryTopicQuery(dao, category, session.topic, 3)
        )

        SessionQuestionType.FLAGGED -> performSuspending(
            dao.db, true, false, CategoryTopicQuery(dao, category, session.topic, 4)
        )

        // Mastered questions are drawn from the whole category, because the topic is passed as
        // null.
        SessionQuestionType.MASTERED -> performSuspending(
            dao.db, true, false, CategoryTopicQuery(dao, category, null, 2)
        )

        SessionQuestionType.SMART_STUDY -> performSuspending(
            dao.db, true, false, CategoryQuery(dao, category, 7)
        )
    }

    // A positive count gives a random subset of at most that many ids. A null or non-positive
    // count keeps every id, and only smart study shuffles them.
    val finalQuestionIds =
        if (session.questionCount != null && session.questionCount > 0) {
            baseQuestionIds.shuffled().take(session.questionCount)
        } else {
            if (session.type == SessionQuestionType.SMART_STUDY) {
                baseQuestionIds.shuffled()
            } else {
                baseQuestionIds
            }
        }

    // The list position becomes the zero-based order of the question within the session.
    val sessionRows = finalQuestionIds.mapIndexed { index, questionId ->
        SessionQuestionRow(sessionId, questionId, index)
    }
    performSuspending(dao.db, false, true, DaoWriteAction(dao, sessionRows, 5))

    return sessionId
}
