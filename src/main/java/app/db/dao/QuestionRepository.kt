package app.db.dao

import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.database.DatabaseActions
import app.exam.models.FlaggedQuestion
import app.exam.models.ResultQuestion
import app.exam.models.TestQuestion
import app.exam.models.TopicHistory
import data.model.ExamQuestion
import data.model.QuestionRecord
import data.model.TheoryTestHistory
import data.model.UserQuestion
import kotlinx.coroutines.flow.Flow
import model.Question
import uk.syroza.db.entities.QuestionVideo
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.TestType
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

/**
 * The Room DAO of the theory question tables (question, user_question, test_session,
 * session_question, exam_question, theory_*). QuestionDao implements it: it holds the database and
 * the adapters, and each query below runs one of the query objects of this package on it.
 */
abstract class QuestionRepository {
    private val dao: QuestionDao
        get() = this as QuestionDao

    /** Inserts a user_question row for each question that has none yet. */
    abstract suspend fun loadQuestionsByIds(list: List<UserQuestion>)

    /** Stores the user's state of one question. */
    abstract suspend fun saveUserQuestion(userQuestion: UserQuestion)

    suspend fun saveUserQuestions(userQuestions: List<UserQuestion>) {
        performSuspending(dao.database, false, true, DaoWriteAction(dao, userQuestions, 0))
    }

    suspend fun setSessionFlag(flagged: Boolean, questionId: Long) {
        performSuspending(dao.database, false, true, SetQuestionFlaggedQuery(flagged, questionId))
    }

    suspend fun getQuestionIdsByCategoryAndTopic(vehicleType: VehicleType, topic: TopicEnum): List<Long> =
        performSuspending(dao.database, true, false, CategoryTopicQuery(dao, vehicleType, topic, 0)) as List<Long>

    suspend fun getSession(vehicleType: VehicleType, topic: TopicEnum): TestSession? =
        performSuspending(dao.database, true, false, CategoryTopicQuery(dao, vehicleType, topic, 5)) as TestSession?

    /** Number of questions of the vehicle type. */
    suspend fun getQuestionsTotalByCategory(vehicleType: VehicleType): Int =
        performSuspending(dao.database, true, false, CategoryQuery(dao, vehicleType, 4)) as Int

    /** Number of questions of the vehicle type the user has seen. */
    suspend fun getQuestionsByCorrectStatus(vehicleType: VehicleType): Int =
        performSuspending(dao.database, true, false, CategoryQuery(dao, vehicleType, 2)) as Int

    /** Number of flagged questions of the vehicle type. */
    suspend fun getQuestionsTotalByFlagStatus(vehicleType: VehicleType): Int =
        performSuspending(dao.database, true, false, CategoryQuery(dao, vehicleType, 6)) as Int

    /** Number of questions of the vehicle type that smart study would ask. */
    suspend fun getQuestionsByVehicleType(vehicleType: VehicleType): Int =
        performSuspending(dao.database, true, false, CategoryQuery(dao, vehicleType, 1)) as Int

    /** Number of questions in the topic. */
    suspend fun getQuestionsCountByTopic(vehicleType: VehicleType, topic: TopicEnum): Int =
        performSuspending(dao.database, true, false, CategoryTopicQuery(dao, vehicleType, topic, 6)) as Int

    /** Number of questions in the topic not seen yet. */
    suspend fun getUnseenQuestionsCount(vehicleType: VehicleType, topic: TopicEnum): Int =
        performSuspending(dao.database, true, false, CategoryTopicQuery(dao, vehicleType, topic, 7)) as Int

    /** Number of questions in the topic last answered wrong. */
    suspend fun getWrongQuestionsCount(vehicleType: VehicleType, topic: TopicEnum): Int =
        performSuspending(dao.database, true, false, CategoryTopicQuery(dao, vehicleType, topic, 8)) as Int

    /** Per topic of the vehicle type: best result and number of questions, in topic order. */
    suspend fun getCategories(vehicleType: VehicleType): List<TopicHistory> =
        performSuspending(dao.database, true, false, CategoryQuery(dao, vehicleType, 8)) as List<TopicHistory>

    /** The flagged questions of the vehicle type, re-read when a flag changes. */
    fun getFlaggedQuestions(vehicleType: VehicleType): Flow<List<FlaggedQuestion>> =
        createFlow(dao.database, false, arrayOf("question", "user_question"), CategoryQuery(dao, vehicleType, 3)) as Flow<List<FlaggedQuestion>>

    suspend fun getTestHistory(vehicleType: VehicleType, type: TestType, from: Long, to: Long): List<TheoryTestHistory> =
        performSuspending(dao.database, true, false, TestHistoryQuery(dao, vehicleType, type, from, to)) as List<TheoryTestHistory>

    /** The questions of a practice session in session order, re-read when an answer changes. */
    fun getSessionQuestions(sessionId: Long): Flow<List<TestQuestion>> =
        createFlow(dao.database, false, arrayOf("session_question", "user_question", "question", "question_video"), SessionQuestionsQuery(dao, sessionId, 2)) as Flow<List<TestQuestion>>

    /** The result rows of a practice session. */
    fun getSessionResults(sessionId: Long): Flow<List<ResultQuestion>> =
        createFlow(dao.database, false, arrayOf("session_question", "user_question", "question"), SessionQuestionsQuery(dao, sessionId, 3)) as Flow<List<ResultQuestion>>

    /** The questions of the current exam in exam order. */
    fun getExamQuestions(): Flow<List<TestQuestion>> =
        createFlow(dao.database, false, arrayOf("exam_question", "question", "question_video", "user_question"), ExamQuestionsQuery(dao, 1)) as Flow<List<TestQuestion>>

    /** The result rows of the current exam. */
    fun getExamResults(): Flow<List<ResultQuestion>> =
        createFlow(dao.database, false, arrayOf("exam_question", "user_question", "question"), ExamQuestionsQuery(dao, 2)) as Flow<List<ResultQuestion>>

    /** The videos of the current exam's questions, for download before the exam starts. */
    suspend fun getDetailedExamQuestions(): List<QuestionVideo> =
        performSuspending(dao.database, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT qv.* FROM exam_question eq JOIN question q USING(id) JOIN question_video qv ON qv.id = q.question_video ORDER BY eq.position ASC"
            )
            try {
                readQuestionVideos(statement)
            } finally {
                statement.close()
            }
        }

    /** The videos that video questions use. */
    suspend fun getVideoQuestionClips(): List<QuestionVideo> =
        performSuspending(dao.database, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT * FROM question_video WHERE id IN (SELECT question_video FROM question) ORDER BY id ASC"
            )
            try {
                readQuestionVideos(statement)
            } finally {
                statement.close()
            }
        }

    /** Every row of question_video. */
    suspend fun loadVideoQuestions(): List<QuestionVideo> =
        performSuspending(dao.database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM question_video")
            try {
                readQuestionVideos(statement)
            } finally {
                statement.close()
            }
        }

    private fun readQuestionVideos(statement: androidx.sqlite.SQLiteStatement): List<QuestionVideo> {
        val idColumn = getColumnIndexOrThrow(statement, "id")
        val fileNameColumn = getColumnIndexOrThrow(statement, "file_name")
        val sizeColumn = getColumnIndexOrThrow(statement, "size")
        val titleColumn = getColumnIndexOrThrow(statement, "video_title")
        val list = mutableListOf<QuestionVideo>()
        while (statement.step()) {
            list.add(
                QuestionVideo(
                    statement.getLong(idColumn),
                    statement.getText(fileNameColumn),
                    statement.getLong(sizeColumn),
                    statement.getText(titleColumn)
                )
            )
        }
        return list
    }

    /** Percentage of the user's questions last answered right. */
    suspend fun getProgress(): Int =
        performSuspending(dao.database, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT IFNULL(SUM(passed = ?) * 100 / COUNT(*), 0) FROM user_question"
            )
            try {
                statement.bindLong(1, 1L)
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    /** Number of questions in the bank. */
    suspend fun countRows(): Int =
        performSuspending(dao.database, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM question")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    suspend fun findQuestion(questionId: String?, topic: TopicEnum?): QuestionRecord? =
        performSuspending(dao.database, true, false, QueryFunctionAction(dao, questionId, topic, 1)) as QuestionRecord?

    /** The question with this row id, with its video; null if there is none. */
    suspend fun getQuestion(id: Long): app.exam.models.Question? =
        performSuspending(dao.database, true, false, SessionQuestionsQuery(dao, id, 1)) as app.exam.models.Question?

    /** The question with this row id. */
    suspend fun sessionQuestionsQuery(id: Long): QuestionRecord =
        performSuspending(dao.database, true, false, SessionQuestionsQuery(dao, id, 0)) as QuestionRecord

    suspend fun examQuestionsQuery(): List<ExamQuestion> =
        performSuspending(dao.database, true, false, ExamQuestionsQuery(dao, 0)) as List<ExamQuestion>

    suspend fun userQuestionsQuery(): List<UserQuestion> =
        performSuspending(dao.database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM user_question")
            try {
                val questionIdColumn = getColumnIndexOrThrow(statement, "question_id")
                val seenColumn = getColumnIndexOrThrow(statement, "seen")
                val flaggedColumn = getColumnIndexOrThrow(statement, "flagged")
                val passedColumn = getColumnIndexOrThrow(statement, "passed")
                val attemptsColumn = getColumnIndexOrThrow(statement, "attempts")
                val smartStudyColumn = getColumnIndexOrThrow(statement, "is_smart_study_eligible")
                val list = mutableListOf<UserQuestion>()
                while (statement.step()) {
                    list.add(
                        UserQuestion(
                            statement.getLong(questionIdColumn),
                            statement.getLong(seenColumn) != 0L,
                            statement.getLong(flaggedColumn) != 0L,
                            if (statement.isNull(passedColumn)) null else statement.getLong(passedColumn) != 0L,
                            statement.getLong(attemptsColumn).toInt(),
                            statement.getLong(smartStudyColumn) != 0L
                        )
                    )
                }
                list
            } finally {
                statement.close()
            }
        }

    suspend fun deleteUserQuestions() {
        performSuspending(dao.database, false, true) { connection -> execute(connection, "DELETE FROM user_question") }
    }

    suspend fun deleteExamQuestions() {
        performSuspending(dao.database, false, true, DatabaseActions(16))
    }

    /**
     * Clears the questions that the question files load (LoadQuestionsManager reports it as
     * "clearQuestions"), so that loading them again replaces them instead of adding copies. Video
     * questions and the other vehicle types, which only the database brings, stay. The user and
     * exam rows that point at them must be deleted first.
     */
    suspend fun deleteSessions() {
        performSuspending(dao.database, false, true) { connection ->
            val statement = connection.prepare(
                "DELETE FROM question WHERE question_video IS NULL AND category IN (?, ?, ?, ?)"
            )
            try {
                statement.bindLong(1, VehicleType.CAR.code.toLong())
                statement.bindLong(2, VehicleType.BIKE.code.toLong())
                statement.bindLong(3, VehicleType.LGV.code.toLong())
                statement.bindLong(4, VehicleType.PCV.code.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    private fun execute(connection: androidx.sqlite.SQLiteConnection, sql: String) {
        val statement = connection.prepare(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /** Stores the session's fields (position, finished ...) in its row. */
    suspend fun updateSession(session: TestSession) {
        performSuspending(dao.database, false, true, SessionInsertAction(dao, session, 0))
    }

    suspend fun saveExamQuestion(examQuestion: ExamQuestion) {
        performSuspending(dao.database, false, true, DaoWriteAction(dao, listOf(examQuestion), 4))
    }

    /** Inserts the parsed questions of the question files as new question rows. */
    suspend fun saveQuestions(questions: List<Question>) {
        performSuspending(dao.database, false, true, DaoWriteAction(dao, questions.map { it.toRecord() }, 1))
    }

    suspend fun saveVideoQuestion(question: QuestionRecord) {
        performSuspending(dao.database, false, true, DaoWriteAction(dao, listOf(question), 1))
    }

    /**
     * Fields of a question file line and the column each one fills: 2 correct_choice (a Choice
     * code), 3 question_type, 4 question_image, 5 question_text, 6 question_explanation, 7 to 10
     * answer_a to answer_d and 11 to 14 answer_image_a to answer_image_d; an empty field is NULL.
     */
    private fun Question.toRecord() = QuestionRecord(
        id = 0,
        questionId = id,
        category = vehicleType,
        questionTopic = topic,
        correctChoice = Choice.fromValue(kind),
        questionText = title,
        questionType = scrambledKind,
        answerA = judge.ifEmpty { null },
        answerB = questionFirst.ifEmpty { null },
        answerC = questionSecond.ifEmpty { null },
        answerD = questionFirstAnswer.ifEmpty { null },
        questionExplanation = hint.ifEmpty { null },
        questionImage = file.ifEmpty { null },
        answerImageA = questionSecondAnswer.ifEmpty { null },
        answerImageB = questionThirdAnswer.ifEmpty { null },
        answerImageC = questionFourthAnswer.ifEmpty { null },
        answerImageD = questionFifthAnswer.ifEmpty { null },
        questionVideo = null
    )
}
