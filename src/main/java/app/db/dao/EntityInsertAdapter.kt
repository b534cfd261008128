/*
 * Supplies Room with the SQL and parameter binding to insert seven entity types, one type per
 * adapter instance. createQuery returns the INSERT text for the instance's kind, and bind fills
 * that statement's placeholders from an entity of the matching type. Kinds 1 through 6 are
 * explicit, and any other value falls through to the question-table insert. Both methods must
 * therefore branch on kind the same way, and the entity passed in must be the type that kind casts
 * to, or the cast throws ClassCastException. Booleans are stored as 1 or 0, enums go through
 * Converters to integers, and nullable values become SQL NULL.
 */
package app.db.dao

import androidx.room.EntityInsertAdapter as InsertionAdapter
import androidx.sqlite.SQLiteStatement
import app.db.converters.Converters
import data.model.ExamQuestion
import data.model.QuestionRecord
import data.model.SessionQuestionRow
import data.model.TheoryBestResult
import data.model.TheoryTestHistory
import data.model.UserQuestion
import uk.syroza.db.entities.TestSession

// Binds entity values for insert statements; kind selects the entity type and its SQL.
class EntityInsertAdapter(
    @JvmField val converters: QuestionDao,
    @JvmField val kind: Int
) : InsertionAdapter<Any>() {

    public override fun bind(statement: SQLiteStatement, entity: Any) {
        // Placeholder indices are 1-based and follow the column order in the matching createQuery
        // string; changing the order on one side without the other writes values into the wrong
        // columns.
        when (kind) {
            1 -> {
                entity as UserQuestion
                statement.bindLong(1, entity.questionId)
                // SQLite has no boolean type, so flags are written as 1 or 0.
                statement.bindLong(2, if (entity.seen) 1L else 0L)
                statement.bindLong(3, if (entity.flagged) 1L else 0L)
                val passed = entity.passed
                // passed is tri-state: null is kept as NULL rather than folded into 0, so a
                // missing result stays distinct from false.
                if (passed == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, (if (passed) 1 else 0).toLong())
                }
                statement.bindLong(5, entity.attempts.toLong())
                statement.bindLong(6, if (entity.isSmartStudyEligible) 1L else 0L)
            }

            2 -> {
                entity as TestSession
                // topicToInt can return null, which is stored as NULL; vehicleTypeToInt below is
                // bound directly because it yields a non-null Int.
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
                // Placeholder 8 is wrapped in nullif(?, 0) in the query, so a session with id 0
                // inserts NULL there instead of 0, while a nonzero id is kept and, with OR
                // REPLACE, replaces any row it conflicts with.
                statement.bindLong(8, entity.id)
                statement.bindLong(9, if (entity.isResumable) 1L else 0L)
            }

            3 -> {
                entity as SessionQuestionRow
                statement.bindLong(1, entity.sessionId)
                statement.bindLong(2, entity.userQuestionId)
                // The choice column is always converted from a null choice.
                val choice = Converters.choiceToInt(null)
                if (choice == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, choice.toLong())
                }
                statement.bindLong(4, entity.questionIndex.toLong())
            }

            4 -> {
                entity as TheoryBestResult
                // Unlike test_session, this table takes category first and topic second.
                statement.bindLong(1, Converters.vehicleTypeToInt(entity.category).toLong())
                val topic = Converters.topicToInt(entity.topic)
                if (topic == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, topic.toLong())
                }
                statement.bindLong(3, entity.highestScore.toLong())
                statement.bindLong(4, entity.highestPassedCount.toLong())
            }

            5 -> {
                entity as ExamQuestion
                // The exam_question id and position columns receive questionId and orderIndex.
                statement.bindLong(1, entity.questionId)
                statement.bindLong(2, entity.orderIndex.toLong())
                val choice = Converters.choiceToInt(entity.choice)
                if (choice == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, choice.toLong())
                }
            }

            6 -> {
                entity as TheoryTestHistory
                statement.bindLong(1, Converters.vehicleTypeToInt(entity.vehicleType).toLong())
                statement.bindLong(2, entity.timestamp)
                statement.bindLong(3, entity.percentage.toLong())
                statement.bindLong(4, entity.testType.code().toLong())
                val topic = Converters.topicToInt(entity.topic)
                if (topic == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, topic.toLong())
                }
                // The last placeholder is nullif(?, 0): an entry built with id = 0 is inserted
                // with NULL for id instead of 0.
                statement.bindLong(6, entity.id.toLong())
            }

            else -> {
                entity as QuestionRecord
                // Bound into nullif(?, 0), so id 0 inserts NULL; questionId at placeholder 2 is
                // text, unlike the numeric ids of the other kinds.
                statement.bindLong(1, entity.id)
                val questionId = entity.questionId
                if (questionId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, questionId)
                }
                statement.bindLong(3, Converters.vehicleTypeToInt(entity.category).toLong())
                val questionTopic = Converters.topicToInt(entity.questionTopic)
                if (questionTopic == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, questionTopic.toLong())
                }
                val correctChoice = Converters.choiceToInt(entity.correctChoice)
                if (correctChoice == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, correctChoice.toLong())
                }
                // Columns 6 to 17 are nullable strings, each bound as text or NULL by the helper.
                bindNullableString(statement, 6, entity.questionText)
                bindNullableString(statement, 7, entity.questionType)
                bindNullableString(statement, 8, entity.answerA)
                bindNullableString(statement, 9, entity.answerB)
                bindNullableString(statement, 10, entity.answerC)
                bindNullableString(statement, 11, entity.answerD)
                bindNullableString(statement, 12, entity.questionExplanation)
                bindNullableString(statement, 13, entity.questionImage)
                bindNullableString(statement, 14, entity.answerImageA)
                bindNullableString(statement, 15, entity.answerImageB)
                bindNullableString(statement, 16, entity.answerImageC)
                bindNullableString(statement, 17, entity.answerImageD)
                // questionVideo is nullable and numeric, so it is bound as a long rather than as
                // text.
                val questionVideo = entity.questionVideo
                if (questionVideo == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, questionVideo.toLong())
                }
            }
        }
    }

    /**
     * OR IGNORE (kind 1) leaves an existing conflicting row untouched, OR REPLACE (kinds 2, 4, 5)
     * deletes the conflicting row and inserts the new one, and OR ABORT (kinds 3, 6 and the
     * default) fails the statement with a constraint error.
     */
    public override fun createQuery(): String = when (kind) {
        1 -> "INSERT OR IGNORE INTO `user_question` (`question_id`,`seen`,`flagged`,`passed`,`attempts`,`is_smart_study_eligible`) VALUES (?,?,?,?,?,?)"

        2 -> "INSERT OR REPLACE INTO `test_session` (`topic`,`category`,`show_correct_answer`,`type`,`question_count`,`position`,`is_finished`,`id`,`is_resumable`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)"

        3 -> "INSERT OR ABORT INTO `session_question` (`session_id`,`user_question_id`,`choice`,`question_index`) VALUES (?,?,?,?)"

        4 -> "INSERT OR REPLACE INTO `theory_best_result` (`category`,`topic`,`highest_score`,`highest_passed_count`) VALUES (?,?,?,?)"

        5 -> "INSERT OR REPLACE INTO `exam_question` (`id`,`position`,`choice`) VALUES (?,?,?)"

        6 -> "INSERT OR ABORT INTO `theory_test_history` (`vehicle_type`,`timestamp`,`percentage`,`test_type`,`topic`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"

        else -> "INSERT OR ABORT INTO `question` (`id`,`question_id`,`category`,`question_topic`,`correct_choice`,`question_text`,`question_type`,`answer_a`,`answer_b`,`answer_c`,`answer_d`,`question_explanation`,`question_image`,`answer_image_a`,`answer_image_b`,`answer_image_c`,`answer_image_d`,`question_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Writes SQL NULL for a null value and the text otherwise, so each caller needs no null check
     * per column.
     */
    private fun bindNullableString(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindText(index, value)
        }
    }
}
