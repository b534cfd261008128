/*
 * Closes a practice session. It reads each session question together with whether this attempt was
 * correct, then rewrites each question's pass state, attempt count and smart-study flag. It marks
 * the session finished and the questions seen, scores the session, logs the score as a practice
 * history entry and merges it into the best result for the session's category and topic. Reads run
 * read-only outside a transaction, and each write runs in its own transaction.
 */
package uk.syroza.repo

import androidx.room.util.performSuspending
import app.db.dao.CategoryTopicQuery
import app.db.dao.DaoWriteAction
import app.db.dao.PracticeResultQuery
import app.db.dao.QuestionDao
import app.db.dao.SessionInsertAction
import data.model.QuestionSeenRow
import data.model.TheoryBestResult
import data.model.TheoryTestHistory
import app.exam.models.UserQuestionWithPassed
import ui.callbacks.UiActionHandler
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.TestType
import kotlin.math.max

internal suspend fun QuestionRepo.finalizeSession(session: TestSession): TestSession {
    val dao = database.questionDao() as QuestionDao
    var correctAnswers = 0

    val results = performSuspending(dao.database, true, false, PracticeResultQuery(session.id, 2)) as List<UserQuestionWithPassed>
    val updates = results.map { result ->
        val userQuestion = result.userData
        val wasCorrect = result.passed
        // The tally is updated inside map, which runs eagerly on a List, so it is complete before
        // the score is computed below.
        if (wasCorrect) correctAnswers += 1
        // A null stored pass state is treated as true, so such a question changes state only when
        // this answer is wrong.
        val hadErrored = result.userData.passed ?: true
        val changedState = wasCorrect != hadErrored

        when {
            // Right now but failed before: attempts 3 becomes 4, while attempts 0 or 1 becomes 1;
            // the smart-study flag is left as it was.
            wasCorrect && changedState -> userQuestion.copy(
                passed = true,
                attempts = if (userQuestion.attempts > 1) userQuestion.attempts + 1 else 1
            )

            wasCorrect -> userQuestion.copy(
                passed = userQuestion.passed,
                attempts = 0,
                isSmartStudyEligible = false
            )

            // Wrong after a passed or null state restarts the count at 1; wrong again after a
            // failure adds one to it, and both mark the question for smart study.
            changedState -> userQuestion.copy(
                passed = false,
                attempts = 1,
                isSmartStudyEligible = true
            )

            else -> userQuestion.copy(
                passed = userQuestion.passed,
                attempts = userQuestion.attempts + 1,
                isSmartStudyEligible = true
            )
        }
    }

    val seenRows = updates.map { QuestionSeenRow(it.questionId) }
    val updatedSession = session.copy(isFinished = true)

    performSuspending(dao.database, false, true, SessionInsertAction(dao, updatedSession, 0))
    performSuspending(dao.database, false, true, DaoWriteAction(dao, updates, 2))
    performSuspending(dao.database, false, true, DaoWriteAction(dao, seenRows, 3))

    val totalCount = performSuspending(dao.database, true, false, PracticeResultQuery(session.id, 1)) as Int

    // Integer division truncates, so 7 right out of 9 gives 77; a zero total throws
    // ArithmeticException, and the score becomes 0.
    val scorePercentage = try {
        (correctAnswers * 100) / totalCount
    } catch (_: Exception) {
        0
    }

    val history = TheoryTestHistory(
        vehicleType = vehicleType.get(),
        timestamp = System.currentTimeMillis(),
        percentage = scorePercentage,
        testType = TestType.PRACTICE,
        topic = session.topic
    )
    performSuspending(dao.database, false, true, UiActionHandler(10, dao, history))

    val category = session.category
    // With no stored best for this category and topic, a zero record is used, so the first score
    // becomes the best.
    val previous = performSuspending(
        dao.database, true, false, CategoryTopicQuery(dao, category, session.topic, 1)
    ) as TheoryBestResult? ?: TheoryBestResult(category, session.topic, 0, 0)

    val best = TheoryBestResult(
        category = previous.category,
        topic = previous.topic,
        highestScore = max(previous.highestScore, scorePercentage),
        highestPassedCount = max(previous.highestPassedCount, correctAnswers)
    )
    performSuspending(dao.database, false, true, UiActionHandler(9, dao, best))

    return updatedSession
}
