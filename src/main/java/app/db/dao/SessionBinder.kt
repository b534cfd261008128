/*
 * Supplies Room with UPDATE statements for three entity types. createQuery picks the SQL by kind,
 * and bind fills its placeholders from a matching entity. Kinds 0 and 1 are explicit, and every
 * other value is treated as a user_question update. Each update sets the key column to the
 * entity's own key and matches on that same key in WHERE, so the key is bound twice and its value
 * does not change.
 */
package app.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter as DeletionAdapter
import androidx.sqlite.SQLiteStatement
import app.db.converters.Converters
import data.model.QuestionSeenRow
import data.model.UserQuestion
import uk.syroza.db.entities.TestSession

// Binds entity values to a compiled statement; kind selects the entity type.
class SessionBinder(
    @JvmField val converters: QuestionDao,
    @JvmField val kind: Int
) : DeletionAdapter<Any>() {
    /**
     * Kind picks the entity cast, so passing another entity type throws ClassCastException.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                // questionId fills both the SET and WHERE key placeholders, so the matched row
                // keeps its key and only seen changes.
                val entity = entity as QuestionSeenRow
                statement.bindLong(1, entity.questionId)
                // The second parameter is always bound to 1.
                statement.bindLong(2, 1L)
                statement.bindLong(3, entity.questionId)
            }
            1 -> {
                val entity = entity as TestSession
                val topic = Converters.topicToInt(entity.topic)
                if (topic == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, topic.toLong())
                }
                statement.bindLong(2, Converters.vehicleTypeToInt(entity.category).toLong())
                statement.bindLong(3, if (entity.showCorrectAnswer) 1L else 0L)
                statement.bindLong(4, entity.type.code().toLong())
                val questionCount = entity.questionCount
                if (questionCount == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, questionCount.toLong())
                }
                statement.bindLong(6, entity.position.toLong())
                statement.bindLong(7, if (entity.isFinished) 1L else 0L)
                val id = entity.id
                // id is bound at 8 for the SET clause and again at 10 for WHERE; a session whose
                // id matches no row updates zero rows without error.
                statement.bindLong(8, id)
                statement.bindLong(9, if (entity.isResumable) 1L else 0L)
                statement.bindLong(10, id)
            }
            else -> {
                val entity = entity as UserQuestion
                statement.bindLong(1, entity.questionId)
                statement.bindLong(2, if (entity.seen) 1L else 0L)
                statement.bindLong(3, if (entity.flagged) 1L else 0L)
                val passed = entity.passed
                if (passed == null) {
                    statement.bindNull(4)
                } else {
                    // A null passed stays NULL; true and false become 1 and 0, as in the insert
                    // adapter.
                    statement.bindLong(4, if (passed) 1L else 0L)
                }
                statement.bindLong(5, entity.attempts.toLong())
                statement.bindLong(6, if (entity.isSmartStudyEligible) 1L else 0L)
                // Placeholder 7 is the WHERE key.
                statement.bindLong(7, entity.questionId)
            }
        }
    }

    /**
     * The UPDATE for each kind; the bind indices above follow its placeholders.
     */
    override fun createQuery(): String = when (kind) {
        // OR ABORT makes a constraint violation fail the statement and undo that statement's
        // changes.
        0 -> "UPDATE OR ABORT `user_question_for_count` SET `question_id` = ?,`seen` = ? WHERE `question_id` = ?"
        1 -> "UPDATE OR ABORT `test_session` SET `topic` = ?,`category` = ?,`show_correct_answer` = ?,`type` = ?,`question_count` = ?,`position` = ?,`is_finished` = ?,`id` = ?,`is_resumable` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `user_question` SET `question_id` = ?,`seen` = ?,`flagged` = ?,`passed` = ?,`attempts` = ?,`is_smart_study_eligible` = ? WHERE `question_id` = ?"
    }
}
