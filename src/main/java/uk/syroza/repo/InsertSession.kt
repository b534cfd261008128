/*
 * Creates a practice session and fills it with question ids. It first fetches the ids for the
 * session's category and topic and hands them to loadQuestionsByIds. Then it inserts the session
 * to get its id and picks candidate ids by the session's question type. Finally it trims or
 * shuffles those ids and stores them as ordered rows linked to the new id.
 */
package uk.syroza.repo

import androidx.room.util.performSuspending
import app.db.dao.CategoryQuery
import app.db.dao.CategoryTopicQuery
import app.db.dao.DaoWriteAction
import app.db.dao.QuestionDao
import app.db.dao.SessionInsertAction
import data.model.SessionQuestionRow
import data.model.UserQuestion
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.SessionQuestionType

internal suspend fun QuestionRepo.insertSession(session: TestSession): Long {
    val dao = database.questionDao() as QuestionDao
    val category = session.category

    val existingIds = performSuspending(
        dao.database, true, false, CategoryTopicQuery(dao, category, session.topic, 0)
    ) as List<Long>
    dao.loadQuestionsByIds(existingIds.map { UserQuestion(questionId = it) })

    // Each row written below carries this id.
    val sessionId = performSuspending(dao.database, false, true, SessionInsertAction(dao, session, 1)) as Long

    val baseQuestionIds = when (session.type) {
        SessionQuestionType.ALL -> performSuspending(
            dao.database, true, false, CategoryTopicQuery(dao, category, session.topic, 0)
        )

        SessionQuestionType.UNSEEN -> performSuspending(
            dao.database, true, false, CategoryTopicQuery(dao, category, session.topic, 3)
        )

        SessionQuestionType.WRONG -> performSuspending(
            dao.database, true, false, CategoryTopicQuery(dao, category, session.topic, 4)
        )

        // Flagged questions are drawn from the whole category, because the topic is passed as
        // null.
        SessionQuestionType.FLAGGED -> performSuspending(
            dao.database, true, false, CategoryTopicQuery(dao, category, null, 2)
        )

        SessionQuestionType.SMART_STUDY -> performSuspending(
            dao.database, true, false, CategoryQuery(dao, category, 7)
        )
    } as List<Long>

    // A positive questionCount yields a random subset: 40 candidates with a count of 10 give 10
    // shuffled ids, and fewer candidates than the count give all of them shuffled. A null or
    // non-positive count keeps every id, shuffled only for SMART_STUDY.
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

    // index records each question's 0-based position within the session.
    val sessionRows = finalQuestionIds.mapIndexed { index, questionId ->
        SessionQuestionRow(sessionId, questionId, index)
    }
    performSuspending(dao.database, false, true, DaoWriteAction(dao, sessionRows, 5))

    return sessionId
}
