/*
 * Wraps the question DAO of AppDatabase for theory questions, practice sessions and exams. Writes
 * that touch several tables go through Room's withTransaction and call same-named top-level
 * functions imported under InTransaction aliases, so each runs as one transaction. Reads and
 * single updates call the DAO directly. Several members only forward to others under different
 * names. database must be assigned before any call.
 */
package uk.syroza.repo

import androidx.room.withTransaction
import data.model.UserQuestion
import com.fredporciuncula.flow.preferences.Preference
import app.exam.models.QuestionsSummaryByCategory
import uk.syroza.db.AppDatabase
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.finalizeExam as finalizeExamInTransaction
import uk.syroza.repo.finalizeSession as finalizeSessionInTransaction
import uk.syroza.repo.insertSession as insertSessionInTransaction
import uk.syroza.repo.prepareExamQuestions as prepareExamQuestionsInTransaction
import uk.syroza.repo.updateUserQuestionAndExamChoice as updateUserQuestionAndExamChoiceInTransaction
import uk.syroza.repo.updateUserQuestionAndPracticeChoice as updateUserQuestionAndPracticeChoiceInTransaction

class QuestionRepo {

    /**
     * Renames the generated JVM getter so it does not clash with the explicit getDatabase() below.
     */
    @get:JvmName("database")
    lateinit var database: AppDatabase

    lateinit var vehicleType: Preference<VehicleType>

    /**
     * Returns the same instance as the property.
     */
    fun getDatabase(): AppDatabase = database

    fun getDb(): AppDatabase = database

    suspend fun finalizeExam(totalCorrect: Int) {
        // totalCorrect is passed on unchanged to the transactional helper.
        database.withTransaction { finalizeExamInTransaction(totalCorrect) }
    }

    suspend fun finalizeSession(session: TestSession) =
        database.withTransaction { finalizeSessionInTransaction(session) }

    /**
     * The parameter shadows the vehicleType property, so the preference is not read here.
     */
    suspend fun getCategorySummary(vehicleType: VehicleType): QuestionsSummaryByCategory {
        return database.questionDao().let { r ->
            val all = r.getQuestionsTotalByCategory(vehicleType)
            val correct = r.getQuestionsByCorrectStatus(vehicleType)
            val flagged = r.getQuestionsTotalByFlagStatus(vehicleType)
            // The third value is not queried but derived as all minus correct.
            QuestionsSummaryByCategory(all, correct, (all - correct), flagged)
        }
    }

    suspend fun getVehicleTypeSummary(type: VehicleType) = database.questionDao().getQuestionsByVehicleType(type)

    /**
     * Looks up the question ids for the vehicle type and topic, wraps each in a new UserQuestion
     * and hands them to the DAO; no ids means an empty list.
     */
    suspend fun initializeInsert(type: VehicleType, topic: TopicEnum) {
        val dao = database.questionDao()
        val ids = dao.getQuestionIdsByCategoryAndTopic(type, topic)
        dao.loadQuestionsByIds(ids.map { UserQuestion(it) })
    }

    suspend fun insertSession(session: TestSession) =
        database.withTransaction { insertSessionInTransaction(session) }

    suspend fun prepareExamQuestions(type: VehicleType, count: Int) {
        val dao = database.questionDao()
        // The whole exam setup runs in one transaction, so a failure inside it leaves no partly
        // prepared exam.
        database.withTransaction { prepareExamQuestionsInTransaction(type, count) }
    }

    suspend fun setSessionFlag(id: Long, flagged: Boolean) {
        // The DAO takes the flag first and the id second, the reverse of this method.
        database.questionDao().setSessionFlag(flagged, id)
    }

    suspend fun updateUserQuestionAndExamChoice(userQuestion: UserQuestion, choice: Choice) {
        database.withTransaction { updateUserQuestionAndExamChoiceInTransaction(userQuestion, choice) }
    }

    suspend fun updateUserQuestionAndPracticeChoice(sessionId: Long, userQuestion: UserQuestion, choice: Choice) {
        database.withTransaction {
            updateUserQuestionAndPracticeChoiceInTransaction(sessionId, userQuestion, choice)
        }
    }

    /**
     * Same as initializeInsert.
     */
    suspend fun initializeUserQuestions(type: VehicleType, topic: TopicEnum) = initializeInsert(type, topic)

    /**
     * Same as prepareExamQuestions.
     */
    suspend fun createExam(type: VehicleType, count: Int) = prepareExamQuestions(type, count)

    /** Records the finished exam's score (a percentage) in the test history. */
    suspend fun saveExamScore(percentage: Int) = finalizeExam(percentage)

    /**
     * Goes through the exam-choice transaction, not the practice one.
     */
    suspend fun saveAnswer(userQuestion: UserQuestion, choice: Choice) = updateUserQuestionAndExamChoice(userQuestion, choice)

    suspend fun updateFlag(id: Long, flagged: Boolean) = setSessionFlag(id, flagged)

    suspend fun getQuestion(id: Long) = database.questionDao().getQuestion(id)

    suspend fun saveUserQuestion(userQuestion: UserQuestion) = database.questionDao().saveUserQuestion(userQuestion)

    /** Stores the session as it is (e.g. its position) without finishing it. */
    suspend fun saveCurrentPosition(session: TestSession) = database.questionDao().updateSession(session)

    /** The questions of a practice session, re-read when an answer changes. */
    fun getPracticeQuestionsFlow(session: TestSession) = database.questionDao().getSessionQuestions(session.id)

    fun getFlaggedQuestions(vehicleType: VehicleType) = database.questionDao().getFlaggedQuestions(vehicleType)

    /** How many questions a new session of this type on the topic can draw from. */
    suspend fun getQuestionsCount(type: SessionQuestionType, vehicleType: VehicleType, topic: TopicEnum): Int {
        val dao = database.questionDao()
        // With no else branch, every SessionQuestionType must have a case, so adding a type needs
        // a branch here.
        return when (type) {
            SessionQuestionType.ALL -> dao.getQuestionsCountByTopic(vehicleType, topic)
            SessionQuestionType.UNSEEN -> dao.getUnseenQuestionsCount(vehicleType, topic)
            SessionQuestionType.WRONG -> dao.getWrongQuestionsCount(vehicleType, topic)
            // Counts flagged questions over all topics; the topic argument is not used.
            SessionQuestionType.FLAGGED -> dao.getQuestionsTotalByFlagStatus(vehicleType)
            // Also ignores the topic and reuses the whole-vehicle-type query behind
            // getVehicleTypeSummary.
            SessionQuestionType.SMART_STUDY -> dao.getQuestionsByVehicleType(vehicleType)
        }
    }

    /** Questions of the topic for an ALL session (TestOptionsFragmentViewModel's names). */
    suspend fun getVehicleTypeDirectSessionQuestionsCount(vehicleType: VehicleType, topic: TopicEnum) =
        getQuestionsCount(SessionQuestionType.ALL, vehicleType, topic)

    /** Questions of the topic not yet seen (UNSEEN session). */
    suspend fun getVehicleTypeQuickAccessSessionQuestionCount(vehicleType: VehicleType, topic: TopicEnum) =
        getQuestionsCount(SessionQuestionType.UNSEEN, vehicleType, topic)

    /** Questions of the topic last answered wrong (WRONG session). */
    suspend fun getVehicleTypeHazardPerceptionSessionQuestionsCount(vehicleType: VehicleType, topic: TopicEnum) =
        getQuestionsCount(SessionQuestionType.WRONG, vehicleType, topic)

    /** Flagged questions of the vehicle type, any topic (FLAGGED session). */
    suspend fun getVehicleTypeMockSessionQuestionsCount(vehicleType: VehicleType) =
        database.questionDao().getQuestionsTotalByFlagStatus(vehicleType)
}
