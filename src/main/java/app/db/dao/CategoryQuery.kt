/*
 * Answers per-category questions about the question bank by running one SQL statement, picked by
 * caseIndex, against a supplied SQLiteConnection. Every branch follows the same sequence: prepare
 * the statement, bind category.code to its single parameter, step through the rows, then close the
 * statement in finally so it is released even if reading throws. The result type depends on the
 * branch. It can be a list of ids, an Int count, a FlaggedQuestion list or a TopicHistory list, so
 * callers must cast the Any? to the type that matches the index they passed.
 */
package app.db.dao

import app.exam.models.FlaggedQuestion
import app.exam.models.TopicHistory
import app.db.converters.Converters
import androidx.sqlite.SQLiteConnection
import uk.syroza.db.pojo.VehicleType

// Runs one of the queries for a whole category, chosen by caseIndex
class CategoryQuery(
    val database: QuestionDao,
    val category: VehicleType,
    val caseIndex: Int
) : (SQLiteConnection) -> Any? {

    /**
     * Each branch returns from inside its try, so the value leaves only after that branch's
     * finally has closed the statement.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        // Any caseIndex outside 0 to 7, negatives included, falls through to the per-topic summary
        // in the else branch.
        when (caseIndex) {
            0 -> { // ids of questions without a video
                // Only rows whose question_video is SQL NULL match, and without an ORDER BY the
                // ids come back in whatever order SQLite scans them.
                val query = "SELECT id FROM question WHERE category = ? AND question_video IS NULL"
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val list = mutableListOf<Long?>()
                    while (c.step()) {
                        // A NULL id is kept as a null element rather than skipped.
                        list.add(if (c.isNull(0)) null else c.getLong(0))
                    }
                    return list
                } finally {
                    c.close()
                }
            }

            1 -> { // number of questions eligible for smart study
                val query = """
        SELECT COUNT(*) 
        FROM question q
        JOIN user_question uq ON q.id = uq.question_id
        WHERE uq.is_smart_study_eligible = 1 AND q.category = ?
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    // COUNT(*) always yields exactly one row, so when no question matches the
                    // result is 0, not null; the null fallback only covers a step that returns no
                    // row. The inner join leaves out questions that have no user_question row.
                    return if (c.step() && !c.isNull(0)) c.getLong(0).toInt() else null
                } finally {
                    c.close()
                }
            }

            2 -> { // number of seen questions
                val query = """
        SELECT COUNT(*) 
        FROM question q JOIN user_question uq ON q.id = uq.question_id 
        WHERE category = ? AND uq.seen = 1
        """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    // Same single-row COUNT rule as above; for example, 12 joined rows with seen =
                    // 1 give 12.
                    return if (c.step() && !c.isNull(0)) c.getLong(0).toInt() else null
                } finally {
                    c.close()
                }
            }

            3 -> { // flagged questions with their text
                // Putting flagged = 1 in the ON clause of an inner join filters the same way WHERE
                // would. Only questions with a flagged user_question row appear, ordered by id.
                val query = """
        SELECT q.id, q.question_text as text
        FROM question q
        JOIN user_question uq ON q.id = uq.question_id AND uq.flagged = 1 
        WHERE q.category = ?             
        ORDER BY q.id
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val idx_id = 0
                    val idx_text = 1
                    val list = mutableListOf<FlaggedQuestion>()
                    while (c.step()) {
                        val tmpId = c.getLong(idx_id)
                        // question_text may be NULL, and the FlaggedQuestion then carries null for
                        // its text.
                        val tmpText = if (c.isNull(idx_text)) null else c.getText(idx_text)
                        list.add(FlaggedQuestion(tmpId, tmpText))
                    }
                    return list
                } finally {
                    c.close()
                }
            }

            4 -> { // number of questions in the category
                // There is no join here, so every question in the category counts, whether or not
                // it has a user_question row.
                val query = "SELECT COUNT(*) FROM question WHERE category =?"
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    return if (c.step() && !c.isNull(0)) c.getLong(0).toInt() else null
                } finally {
                    c.close()
                }
            }

            // This is the same statement as case 1, so indexes 1 and 5 return the same count.
            5 -> { // number of questions eligible for smart study
                val query = """
        SELECT COUNT(*) 
        FROM question q
        JOIN user_question uq ON q.id = uq.question_id
        WHERE uq.is_smart_study_eligible = 1 AND q.category = ?
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    return if (c.step() && !c.isNull(0)) c.getLong(0).toInt() else null
                } finally {
                    c.close()
                }
            }

            6 -> { // number of flagged questions
                val query = """
        SELECT COUNT(*) 
        FROM question q JOIN user_question uq ON q.id = uq.question_id 
        WHERE category = ? AND uq.flagged = 1
        """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    return if (c.step() && !c.isNull(0)) c.getLong(0).toInt() else null
                } finally {
                    c.close()
                }
            }

            7 -> { // ids of questions eligible for smart study
                // Reads uq.question_id, which the join makes equal to q.id, and sorts ascending,
                // unlike case 0, which has no order.
                val query = """
        SELECT uq.question_id
        FROM question q
        JOIN user_question uq ON q.id = uq.question_id
        WHERE uq.is_smart_study_eligible = 1 AND q.category = ?
        ORDER BY q.id ASC
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val list = mutableListOf<Long?>()
                    while (c.step()) {
                        list.add(if (c.isNull(0)) null else c.getLong(0))
                    }
                    return list
                } finally {
                    c.close()
                }
            }

            else -> { // best results and question totals per topic
                // The LEFT JOINs keep topics that have no best result or no order entry, and
                // IFNULL turns the missing best values into 0. For example, a topic with 30
                // questions and no theory_best_result row yields passed 0, score 0, total 30. A
                // topic with no topic_order row gets a NULL position, which SQLite sorts before
                // all others in ascending order.
                val query = """
          SELECT 
            q.question_topic as topic, 
            IFNULL(h.highest_passed_count, 0) as passed,
            IFNULL(h.highest_score, 0) as score,
            count(*) as total
        FROM question q
        LEFT JOIN theory_best_result h ON q.category = h.category AND q.question_topic = h.topic
        LEFT JOIN topic_order t ON q.category = t.category AND q.question_topic = t.topic
        WHERE q.category = ?
        GROUP BY question_topic
        ORDER BY t.position
    """
                val c = connection.prepare(query)
                try {
                    c.bindLong(1, category.code.toLong())
                    val idx_topic_name = 0
                    val idx_highest_passed_count = 1
                    val idx_highest_score = 2
                    val idx_total_questions_count = 3
                    val list = mutableListOf<TopicHistory>()
                    while (c.step()) {
                        // The t!! below throws NullPointerException if the topic column is NULL or
                        // the converter returns null for its code.
                        val t =
                            Converters.intToTopic(if (c.isNull(idx_topic_name)) null else c.getLong(
                                idx_topic_name
                            ).toInt())
                        val i = c.getLong(idx_highest_passed_count).toInt()
                        val i1 = c.getLong(idx_highest_score).toInt()
                        val i2 = c.getLong(idx_total_questions_count).toInt()
                        // The constructor takes topic, passed, total, score in that order, which
                        // differs from the column order, where score is column 2 and total is
                        // column 3.
                        list.add(TopicHistory(t!!, i, i2, i1))
                    }
                    return list
                } finally {
                    c.close()
                }
            }
        }
    }
}
