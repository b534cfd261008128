package app.db.dao

import converter.Converters
import database.DeletionAdapter
import data.model.QuestionSeenRow
import data.model.UserQuestion
import sqlite.CompiledStatement
import uk.syroza.db.entities.TestSession

// Binds entity values to a compiled statement; kind selects the entity type.
class SessionBinder(
    @JvmField val converters: QuestionDao,
    @JvmField val kind: Int
) : DeletionAdapter() {
    /**
     * Kind picks the entity cast, so passing another entity type throws ClassCastException.
     * bindLong takes the value first, then the 1-based index.
     */
    override fun bind(statement: CompiledStatement, entity: Any) {
        when (kind) {
            0 -> {
                val entity = entity as QuestionSeenRow
                statement.bindLong(entity.questionId, 1)
                // The second parameter is always bound to 1.
                statement.bindLong(1L, 2)
                statement.bindLong(entity.questionId, 3)
            }
            1 -> {
                val entity = entity as TestSession
                // A topic that converts to null is stored as SQL NULL, not as 0.
                val topic = Converters.topicToInt(entity.topic)
                if (topic == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(topic.toLong(), 1)
                }
                statement.bindLong(
                    Converters.vehicleTypeToInt(entity.category).toLong(),
                    2
                )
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
                // The id is bound at both 8 and 10. Indices 1 to 9 follow the same column order as
                // the test_session insert.
                val id = entity.id
                statement.bindLong(id, 8)
                statement.bindLong(if (entity.isResumable) 1L else 0L, 9)
                statement.bindLong(id, 10)
            }
            else -> {
                val entity = entity as UserQuestion
                statement.bindLong(entity.questionId, 1)
                statement.bindLong(if (entity.seen) 1L else 0L, 2)
                statement.bindLong(if (entity.flagged) 1L else 0L, 3)
                // Passed has three states: NULL when unset, otherwise 1 or 0.
                val passed = entity.passed
                if (passed == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(if (passed) 1L else 0L, 4)
                }
                statement.bindLong(entity.attempts.toLong(), 5)
                statement.bindLong(if (entity.isSmartStudyEligible) 1L else 0L, 6)
                // Indices 1 to 6 match the user_question insert column order, and questionId
                // repeats at 7.
                statement.bindLong(entity.questionId, 7)
            }
        }
    }
}
