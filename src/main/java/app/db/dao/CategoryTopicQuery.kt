/*
 * Answers questions about one category and one topic by running a single SQL statement, chosen by
 * caseIndex, on the given SQLiteConnection. Each branch prepares its statement and binds
 * category.code as parameter 1. It binds the topic's integer code from Converters.topicToInt as
 * parameter 2, or NULL when that code is null, then reads the rows and closes the statement in
 * finally. Results are id lists, Int counts, a TheoryBestResult or a TestSession, all returned as
 * Any?, so the caller must cast according to the index it used. The best-result and session
 * branches look columns up by name, while the other branches read them by position.
 */
package app.db.dao

import app.db.converters.Converters
import data.model.TheoryBestResult
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import uk.syroza.db.entities.TestSession
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

// Runs one of the queries for a category and topic, chosen by caseIndex
class CategoryTopicQuery(
    val database: QuestionDao,
    val category: VehicleType,
    val topic: TopicEnum?,
    val caseIndex: Int
) : (SQLiteConnection) -> Any? {

    /**
     * caseIndex values outside 0 to 7 reach the else branch, which counts questions not yet
     * passed.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        when (caseIndex) {
            0 -> { // ids of all questions in the topic
                val query = "SELECT id FROM question WHERE category = ? AND question_topic = ? ORDER BY id ASC"
                val c = connection.prepare(query)
                try {
                    // Parameter indexes start at 1, while column reads such as getLong(0) start
                    // at 0.
                    c.bindLong(1, category.code.toLong())
                    // A null code is bound as NULL, and question_topic = NULL is never true in
                    // SQL, so in that case the list comes back empty.
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    val list = mutableListOf<Long?>()
                    while (c.step()) {
                        list.add(if (c.isNull(0)) null else c.getLong(0))
                    }
                    return list
                } finally {
                    c.close()
                }
            }

            1 -> { // best result for the topic
                val query = "SELECT * FROM theory_best_result WHERE category = ? AND topic = ? LIMIT 1"
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    // getColumnIndexOrThrow finds each column's position in the SELECT * result by
                    // name and throws if the column is absent. The reads below therefore do not
                    // depend on the table's column order.
                    val idx_category = getColumnIndexOrThrow(c, "category")
                    val idx_topic = getColumnIndexOrThrow(c, "topic")
                    val idx_highest_score = getColumnIndexOrThrow(c, "highest_score")
                    val idx_highest_passed_count = getColumnIndexOrThrow(c, "highest_passed_count")
                    // Only the first row is read, and LIMIT 1 allows at most one. If no row
                    // matches, there is no best result yet and null is returned.
                    if (c.step()) {
                        // topic uses !! and throws NullPointerException when the stored topic is
                        // NULL or cannot be converted.
                        return TheoryBestResult(
                            category = Converters.intToVehicleType(c.getLong(idx_category).toInt()),
                            topic = Converters.intToTopic(if (c.isNull(idx_topic)) null else c.getLong(idx_topic).toInt())!!,
                            highestScore = c.getLong(idx_highest_score).toInt(),
                            highestPassedCount = c.getLong(idx_highest_passed_count).toInt()
                        )
                    } else {
                        return null
                    }
                } finally {
                    c.close()
                }
            }

            2 -> { // ids of flagged questions, in the topic if one is given
                // The topic code is bound twice, to parameter 2 for the IS NULL test and to
                // parameter 3 for the comparison. When the code is null the condition holds for
                // every row, so all flagged questions of the category come back; otherwise only
                // those of that topic do. For example, a null code with flagged ids 4 and 9 in two
                // different topics returns [4, 9].
                val query = """
        SELECT q.id
        FROM question q JOIN user_question uq ON q.id = uq.question_id 
        WHERE category = ? AND (? IS NULL OR question_topic = ?) AND uq.flagged = 1
        ORDER BY q.id ASC
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    // This is computed the same way as topicCode, so both parameters always carry
                    // the same value.
                    val topicCodeForFilter = Converters.topicToInt(topic)
                    if (topicCodeForFilter == null) {
                        c.bindNull(3)
                    } else {
                        c.bindLong(3, topicCodeForFilter.toLong())
                    }
                    val list = mutableListOf<Long?>()
                    while (c.step()) {
                        list.add(if (c.isNull(0)) null else c.getLong(0))
                    }
                    return list
                } finally {
                    c.close()
                }
            }

            3 -> { // ids of unseen questions in the topic
                // The inner join means a question with no user_question row is never returned,
                // even though it has not been seen.
                val query = """
        SELECT q.id
        FROM question q JOIN user_question uq ON q.id = uq.question_id 
        WHERE category = ? AND question_topic = ? AND uq.seen = 0
        ORDER BY q.id ASC
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    val list = mutableListOf<Long?>()
                    while (c.step()) {
                        list.add(if (c.isNull(0)) null else c.getLong(0))
                    }
                    return list
                } finally {
                    c.close()
                }
            }

            4 -> { // ids of not yet passed questions in the topic
                // Only rows where passed is exactly 0 match, so a NULL passed value is left out.
                val query = """
        SELECT q.id
        FROM question q JOIN user_question uq ON q.id = uq.question_id 
        WHERE category = ? AND question_topic = ? AND uq.passed = 0
        ORDER BY q.id ASC
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    val list = mutableListOf<Long?>()
                    while (c.step()) {
                        list.add(if (c.isNull(0)) null else c.getLong(0))
                    }
                    return list
                } finally {
                    c.close()
                }
            }

            5 -> { // unfinished session of the topic that has an answer
                // The join on session_question requires at least one answered question, meaning
                // choice is not NULL, in the session. There is no ORDER BY, so when several
                // sessions qualify, SQLite decides which one LIMIT 1 returns. s.* restricts the
                // result to test_session columns, so names such as id and topic resolve to the
                // session's own columns.
                val query = """
        SELECT s.*
        FROM test_session s 
        JOIN session_question h ON s.id = h.session_id
        WHERE s.category = ? AND s.topic = ? AND h.choice IS NOT NULL AND s.is_finished = 0
        LIMIT 1
        """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    // Column positions are looked up before stepping, so a missing column throws
                    // even when no row matches.
                    val idx_topic = getColumnIndexOrThrow(c, "topic")
                    val idx_category = getColumnIndexOrThrow(c, "category")
                    val idx_show_correct_answer = getColumnIndexOrThrow(c, "show_correct_answer")
                    val idx_type = getColumnIndexOrThrow(c, "type")
                    val idx_question_count = getColumnIndexOrThrow(c, "question_count")
                    val idx_position = getColumnIndexOrThrow(c, "position")
                    val idx_is_finished = getColumnIndexOrThrow(c, "is_finished")
                    val idx_id = getColumnIndexOrThrow(c, "id")
                    val idx_is_resumable = getColumnIndexOrThrow(c, "is_resumable")

                    if (c.step()) {
                        val t =
                            Converters.intToTopic(if (c.isNull(idx_topic)) null else c.getLong(idx_topic).toInt())
                        val t1 = Converters.intToVehicleType(c.getLong(idx_category).toInt())
                        // Integer flags become booleans by testing for non-zero, so a stored 2
                        // also reads as true.
                        val t2 = c.getLong(idx_show_correct_answer).toInt() != 0
                        val _tmp = c.getLong(idx_type).toInt()

                        // Maps the stored type code to SessionQuestionType, so for example 2 gives
                        // WRONG. Any code outside 0 to 4 throws IllegalArgumentException, which
                        // leaves invoke once finally has closed the statement.
                        val t3 = when (_tmp) {
                            0 -> SessionQuestionType.ALL
                            1 -> SessionQuestionType.UNSEEN
                            2 -> SessionQuestionType.WRONG
                            3 -> SessionQuestionType.FLAGGED
                            4 -> SessionQuestionType.SMART_STUDY
                            else -> throw IllegalArgumentException()
                        }

                        // topic uses !! as in case 1. question_count may be NULL and stays null,
                        // while position is read without a null check.
                        return TestSession(
                            topic = t!!,
                            category = t1,
                            showCorrectAnswer = t2,
                            type = t3,
                            questionCount = if (c.isNull(idx_question_count)) null else c.getLong(
                                idx_question_count
                            ).toInt(),
                            position = c.getLong(idx_position).toInt(),
                            isFinished = c.getLong(idx_is_finished).toInt() != 0,
                            id = c.getLong(idx_id),
                            isResumable = c.getLong(idx_is_resumable).toInt() != 0
                        )
                    } else {
                        return null
                    }
                } finally {
                    c.close()
                }
            }

            6 -> { // number of questions in the topic
                // There is no join, so this counts every question of the topic, including those
                // without a user_question row that case 7 and the else branch skip.
                val query = "SELECT COUNT(*) FROM question q WHERE category = ? AND question_topic = ?"
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    // COUNT(*) always returns one row, so a topic with no matching questions gives
                    // 0 rather than null.
                    return if (c.step() && !c.isNull(0)) c.getLong(0).toInt() else null
                } finally {
                    c.close()
                }
            }

            7 -> { // number of unseen questions in the topic
                // This counts the same rows case 3 lists, so for the same arguments its result
                // equals the size of that list.
                val query = """SELECT COUNT(*)
        FROM question q JOIN user_question uq ON q.id = uq.question_id 
        WHERE category = ? AND question_topic = ? AND uq.seen = 0
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    return if (c.step() && !c.isNull(0)) c.getLong(0).toInt() else null
                } finally {
                    c.close()
                }
            }

            else -> { // number of not yet passed questions in the topic
                // This is the counting counterpart of case 4 and matches the size of the list that
                // branch returns.
                val query = """SELECT COUNT(*)
        FROM question q JOIN user_question uq ON q.id = uq.question_id 
        WHERE category = ? AND question_topic = ? AND uq.passed = 0
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val topicCode = Converters.topicToInt(topic)
                    if (topicCode == null) {
                        c.bindNull(2)
                    } else {
                        c.bindLong(2, topicCode.toLong())
                    }
                    return if (c.step() && !c.isNull(0)) c.getLong(0).toInt() else null
                } finally {
                    c.close()
                }
            }
        }
    }
}
