package app.db.dao

import converter.Converters
import data.model.ExamQuestion
import data.model.QuestionRecord
import data.model.SessionQuestionRow
import data.model.TheoryBestResult
import data.model.TheoryTestHistory
import data.model.UserQuestion
import persistence.InsertionAdapter
import sqlite.CompiledStatement
import uk.syroza.db.entities.TestSession

// Binds entity values for insert statements; kind selects the entity type and its SQL.
class EntityInsertAdapter(
    @JvmField val converters: QuestionDao,
    @JvmField val kind: Int
) : InsertionAdapter() {

    /**
     * Each kind must pair with the SQL that getTableName returns for the same kind, since bind
     * indices are 1-based placeholder positions in that column list. Kind 0 and any unlisted value
     * fall to else and are treated as QuestionRecord.
     */
    override fun bindValue(statement: CompiledStatement, entity: Any) {
        when (kind) {
            1 -> {
                entity as UserQuestion
                statement.bindLong(entity.questionId, 1)
                statement.bindLong(if (entity.seen) 1L else 0L, 2)
                statement.bindLong(if (entity.flagged) 1L else 0L, 3)
                val passed = entity.passed
                if (passed == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong((if (passed) 1 else 0).toLong(), 4)
                }
                statement.bindLong(entity.attempts.toLong(), 5)
                statement.bindLong(if (entity.isSmartStudyEligible) 1L else 0L, 6)
            }

            2 -> {
                entity as TestSession
                // A topic that converts to null is bound as NULL at index 1.
                val topic = Converters.topicToInt(entity.topic)
                if (topic == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(topic.toLong(), 1)
                }
                // vehicleTypeToInt gives a non-null value, so category is always bound and never
                // NULL.
                statement.bindLong(Converters.vehicleTypeToInt(entity.category).toLong(), 2)
                statement.bindLong(if (entity.showCorrectAnswer) 1L else 0L, 3)
                statement.bindLong(entity.type.code().toLong(), 4)
                val questionCount = entity.questionCount
                if (questionCount == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(questionCount.toLong(), 5)
                }
                statement.bindLong(entity.position.toLong(), 6)
                statement.bindLong(if (entity.isFinished) 1L else 0L, 7)
                // This is bound into nullif(?, 0), so an id of 0 becomes NULL instead of a stored
                // 0. The history and question ids behave the same way.
                statement.bindLong(entity.id, 8)
                statement.bindLong(if (entity.isResumable) 1L else 0L, 9)
            }

            3 -> {
                entity as SessionQuestionRow
                statement.bindLong(entity.sessionId, 1)
                statement.bindLong(entity.userQuestionId, 2)
                // The choice column is always converted from a null choice.
                val choice = Converters.choiceToInt(null)
                if (choice == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(choice.toLong(), 3)
                }
                statement.bindLong(entity.choice.toLong(), 4)
            }

            4 -> {
                entity as TheoryBestResult
                statement.bindLong(Converters.vehicleTypeToInt(entity.category).toLong(), 1)
                val topic = Converters.topicToInt(entity.topic)
                if (topic == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(topic.toLong(), 2)
                }
                // Both scores are Int values widened to Long for binding.
                statement.bindLong(entity.highestScore.toLong(), 3)
                statement.bindLong(entity.highestPassedCount.toLong(), 4)
            }

            5 -> {
                entity as ExamQuestion
                statement.bindLong(entity.id, 1)
                statement.bindLong(entity.position.toLong(), 2)
                // When choiceToInt returns null, the column is bound as SQL NULL.
                val choice = Converters.choiceToInt(entity.choice)
                if (choice == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(choice.toLong(), 3)
                }
            }

            6 -> {
                entity as TheoryTestHistory
                statement.bindLong(Converters.vehicleTypeToInt(entity.vehicleType).toLong(), 1)
                statement.bindLong(entity.timestamp, 2)
                statement.bindLong(entity.percentage.toLong(), 3)
                statement.bindLong(entity.testType.code().toLong(), 4)
                val topic = Converters.topicToInt(entity.topic)
                if (topic == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(topic.toLong(), 5)
                }
                statement.bindLong(entity.id, 6)
            }

            else -> {
                entity as QuestionRecord
                statement.bindLong(entity.id, 1)
                val questionId = entity.questionId
                if (questionId == null) {
                    statement.bindNull(2)
                } else {
                    // bindString takes the index first, unlike bindLong, which takes the value
                    // first.
                    statement.bindString(2, questionId)
                }
                statement.bindLong(Converters.vehicleTypeToInt(entity.category).toLong(), 3)
                val questionTopic = Converters.topicToInt(entity.questionTopic)
                if (questionTopic == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(questionTopic.toLong(), 4)
                }
                val correctChoice = Converters.choiceToInt(entity.correctChoice)
                if (correctChoice == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(correctChoice.toLong(), 5)
                }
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
                // questionVideo is a nullable number, stored either as an integer or as NULL.
                val questionVideo = entity.questionVideo
                if (questionVideo == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(questionVideo.toLong(), 18)
                }
            }
        }
    }

    /**
     * This returns the full insert SQL for each kind, and the conflict clause differs. Conflicting
     * user_question rows are ignored. test_session, theory_best_result and exam_question rows are
     * replaced. The rest abort on conflict.
     */
    override fun getTableName(): String = when (kind) {
        // With OR IGNORE, a conflicting existing row keeps its seen, flagged and attempts values,
        // so this insert never resets them.
        1 -> "INSERT OR IGNORE INTO `user_question` (`question_id`,`seen`,`flagged`,`passed`,`attempts`,`is_smart_study_eligible`) VALUES (?,?,?,?,?,?)"

        2 -> "INSERT OR REPLACE INTO `test_session` (`topic`,`category`,`show_correct_answer`,`type`,`question_count`,`position`,`is_finished`,`id`,`is_resumable`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?)"

        3 -> "INSERT OR ABORT INTO `session_question` (`session_id`,`user_question_id`,`choice`,`question_index`) VALUES (?,?,?,?)"

        4 -> "INSERT OR REPLACE INTO `theory_best_result` (`category`,`topic`,`highest_score`,`highest_passed_count`) VALUES (?,?,?,?)"

        5 -> "INSERT OR REPLACE INTO `exam_question` (`id`,`position`,`choice`) VALUES (?,?,?)"

        6 -> "INSERT OR ABORT INTO `theory_test_history` (`vehicle_type`,`timestamp`,`percentage`,`test_type`,`topic`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))"

        else -> "INSERT OR ABORT INTO `question` (`id`,`question_id`,`category`,`question_topic`,`correct_choice`,`question_text`,`question_type`,`answer_a`,`answer_b`,`answer_c`,`answer_d`,`question_explanation`,`question_image`,`answer_image_a`,`answer_image_b`,`answer_image_c`,`answer_image_d`,`question_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * A null value is bound as SQL NULL, which keeps it distinct from an empty string.
     */
    private fun bindNullableString(statement: CompiledStatement, index: Int, value: String?) {
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindString(index, value)
        }
    }
}
