package uk.syroza.repo

import androidx.room.withTransaction
import data.model.UserQuestion
import state.AnswerState
import app.exam.models.QuestionsSummaryByCategory
import uk.syroza.db.AppDatabase
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

class QuestionRepo {

    /**
     * Both lateinit fields must be assigned before any call, or access throws.
     */
    lateinit var database: AppDatabase

    lateinit var selectedVehicleType: AnswerState<VehicleType>

    suspend fun finalizeExam(totalCorrect: Int) {
        database.withTransaction { database.questionDao().finalizeExam(totalCorrect) }
    }

    suspend fun finalizeSession(session: TestSession) =
        database.withTransaction { database.questionDao().finalizeSession(session) }

    suspend fun getCategorySummary(vehicleType: VehicleType): QuestionsSummaryByCategory {
        return database.questionDao().let { r ->
            val all = r.getQuestionsTotalByCategory(vehicleType)
            val correct = r.getQuestionsByCorrectStatus(vehicleType)
            val flagged = r.getQuestionsTotalByFlagStatus(vehicleType)
            // Incorrect is everything not correct, e.g. 50 total and 30 correct gives 20, so
            // unanswered questions count here too.
            QuestionsSummaryByCategory(all, correct, (all - correct), flagged)
        }
    }

    suspend fun getVehicleTypeSummary(type: VehicleType) = database.questionDao().getQuestionsByVehicleType(type)

    suspend fun initializeInsert(type: VehicleType, topic: TopicEnum) {
        val dao = database.questionDao()
        val ids = dao.getQuestionIdsByCategoryAndTopic(type, topic)
        // One UserQuestion per matching id; if the type and topic have no questions, an empty list
        // is passed.
        dao.loadQuestionsByIds(ids.map { UserQuestion(it) })
    }

    suspend fun insertSession(session: TestSession) =
        database.withTransaction { database.questionDao().insertSession(session) }

    suspend fun prepareExamQuestions(type: VehicleType, count: Int) {
        val dao = database.questionDao()
        // Runs in one transaction, so the exam question set is applied as a single unit.
        database.withTransaction { dao.prepareExamQuestions(type, count) }
    }

    suspend fun setSessionFlag(id: Long, flagged: Boolean) {
        database.questionDao().setSessionFlag(flagged, id)
    }

    suspend fun updateUserQuestionAndExamChoice(userQuestion: UserQuestion, choice: Choice) {
        // The question update and the exam choice are committed together or not at all.
        database.withTransaction { database.questionDao().updateUserQuestionAndExamChoice(userQuestion, choice) }
    }

    suspend fun updateUserQuestionAndPracticeChoice(sessionId: Long, userQuestion: UserQuestion, choice: Choice) {
        database.withTransaction {
            database.questionDao().updateUserQuestionAndPracticeChoice(sessionId, userQuestion, choice)
        }
    }
}
