package uk.syroza.repo

import androidx.room.util.performSuspending
import app.db.dao.QuestionDaoImpl
import app.db.dao.UpdatePracticeChoiceQuery
import data.model.UserQuestion
import uk.syroza.db.pojo.Choice

internal suspend fun QuestionRepo.updateUserQuestionAndPracticeChoice(
    sessionId: Long, userQuestion: UserQuestion, choice: Choice
) {
    val dao = getDatabase().questionDao() as QuestionDaoImpl
    // The practice choice is keyed by both sessionId and questionId, so the same question can hold
    // a different choice in each session. The user question is saved afterwards.
    performSuspending(
        dao.db, false, true,
        UpdatePracticeChoiceQuery(
            dao,
            choice,
            sessionId,
            userQuestion.questionId,
            2
        )
    )
    getDatabase().questionDao().saveUserQuestion(userQuestion = userQuestion)
}
