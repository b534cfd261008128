/*
 * Serves the Highway Code reading data. Each flow computes read percentages in SQL as
 * SUM(is_read)*100/COUNT(*), and Room re-runs it when rule, rule_topic or, for overall progress,
 * guide changes. setRuleRead is this class's only write, and since it changes rule, it re-triggers
 * every flow here. Three flows hand their SQL to query objects, while the by-type and
 * overall-progress flows prepare their statements inline.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.db.converters.Converters
import app.exam.models.DravaNoProgressData
import app.exam.models.RuleTopicWithProgress
import data.model.Rule
import kotlinx.coroutines.flow.Flow
import uk.syroza.db.pojo.RuleTopicType

/**
 * The Room DAO of the Highway Code rules (rule_topic, rule). The flows are re-read whenever one of
 * their tables changes.
 */
class RuleTopicSource(@JvmField val roomDatabase: RoomDatabase) {
    /**
     * The Converters singleton itself, held as a field.
     */
    @JvmField
    val converters = Converters

    /**
     * Another name for roomDatabase.
     */
    val db: RoomDatabase
        get() = roomDatabase

    /** Parent topics of the rules with the average read percentage of their subtopics. */
    fun getRulesAsFlow(): Flow<List<RuleTopicWithProgress>> =
        createFlow(roomDatabase, false, arrayOf("rule", "rule_topic"), RuleTopicQuery(this, 0)) as Flow<List<RuleTopicWithProgress>>

    /** Annex topics with their read percentage. */
    fun getAnnexesAsFlow(): Flow<List<RuleTopicWithProgress>> =
        createFlow(roomDatabase, false, arrayOf("rule", "rule_topic"), RuleTopicQuery(this, 1)) as Flow<List<RuleTopicWithProgress>>

    /** Subtopics of a parent topic with their read percentage. */
    fun getSubtopicsAsFlow(parentTopicId: Int): Flow<List<RuleTopicWithProgress>> =
        createFlow(roomDatabase, false, arrayOf("rule", "rule_topic"), RuleTopicStatsQuery(parentTopicId, 1, this)) as Flow<List<RuleTopicWithProgress>>

    /** Topics of one type (e.g. the introduction) in id order. */
    fun getTopicsByTypeAsFlow(type: RuleTopicType): Flow<List<RuleTopicWithProgress>> =
        createFlow(roomDatabase, false, arrayOf("rule", "rule_topic")) { connection ->
            val statement = connection.prepare(
                "SELECT rt.*, IFNULL((SELECT (SUM(r.is_read)*100)/COUNT(*) FROM rule r WHERE r.rules_topic_id = rt._id), 0) as progress FROM rule_topic rt WHERE type = ? ORDER BY _id ASC"
            )
            // The subquery uses integer division, so 2 read rules of 3 give 200/3 = 66. A topic
            // with no rules gives NULL, which IFNULL turns into 0.
            try {
                // Binds the type's code, the integer that rule_topic.type holds.
                statement.bindLong(1, type.code.toLong())
                // Indices are resolved once before the loop. getColumnIndexOrThrow fails at once
                // if the query lacks a column.
                val idColumn = getColumnIndexOrThrow(statement, "_id")
                val titleColumn = getColumnIndexOrThrow(statement, "title")
                val imageColumn = getColumnIndexOrThrow(statement, "image")
                val fromRuleColumn = getColumnIndexOrThrow(statement, "from_rule")
                val toRuleColumn = getColumnIndexOrThrow(statement, "to_rule")
                val hasSubtopicsColumn = getColumnIndexOrThrow(statement, "has_subtopics")
                val parentColumn = getColumnIndexOrThrow(statement, "parent_topic_id")
                val progressColumn = getColumnIndexOrThrow(statement, "progress")
                val list = mutableListOf<RuleTopicWithProgress>()
                while (statement.step()) {
                    list.add(
                        RuleTopicWithProgress(
                            statement.getLong(idColumn).toInt(),
                            statement.getText(titleColumn),
                            if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                            if (statement.isNull(fromRuleColumn)) null else statement.getLong(fromRuleColumn).toInt(),
                            if (statement.isNull(toRuleColumn)) null else statement.getLong(toRuleColumn).toInt(),
                            statement.getLong(hasSubtopicsColumn) != 0L,
                            if (statement.isNull(parentColumn)) null else statement.getLong(parentColumn).toInt(),
                            type,
                            statement.getLong(progressColumn).toInt()
                        )
                    )
                }
                list
            } finally {
                // Closed in finally, so a failed read does not leak the statement.
                statement.close()
            }
        }

    suspend fun setRuleRead(ruleId: Int, isRead: Boolean) {
        // Runs as a write transaction, and the change to rule makes Room re-run every flow in this
        // class.
        performSuspending(roomDatabase, false, true, ReadStatusUpdate(ruleId, 1, isRead))
    }

    /**
     * Read percentages of the introduction (type 0 topics), the rules (rules and subtopics), the
     * guides, the annexes and the signs and signals (the rule parts from position 15 of the rules
     * list, where the hub opens that section, with their subtopics); a part with nothing in it
     * counts 0.
     */
    fun getProgressAsFlow(): Flow<DravaNoProgressData> =
        createFlow(roomDatabase, false, arrayOf("rule", "rule_topic", "guide")) { connection ->
            val statement = connection.prepare(
                """
        SELECT
        IFNULL((SELECT SUM(r.is_read)*100/COUNT(*) FROM rule r JOIN rule_topic rt ON r.rules_topic_id = rt._id WHERE rt.type = ?), 0),
        IFNULL((SELECT SUM(r.is_read)*100/COUNT(*) FROM rule r JOIN rule_topic rt ON r.rules_topic_id = rt._id WHERE rt.type = ? OR rt.type = ?), 0),
        IFNULL((SELECT SUM(g.is_read)*100/COUNT(*) FROM guide g), 0),
        IFNULL((SELECT SUM(r.is_read)*100/COUNT(*) FROM rule r JOIN rule_topic rt ON r.rules_topic_id = rt._id WHERE rt.type = ?), 0),
        IFNULL((SELECT SUM(r.is_read)*100/COUNT(*) FROM rule r JOIN rule_topic rt ON r.rules_topic_id = rt._id WHERE rt.parent_topic_id IN (SELECT _id FROM rule_topic WHERE type = ? ORDER BY _id LIMIT -1 OFFSET ?)), 0)
    """
            )
            try {
                // Placeholders are numbered in the order they appear in the SQL. The second
                // percentage binds two types, so it covers both rules and subtopics.
                statement.bindLong(1, RuleTopicType.INTRODUCTION.code.toLong())
                statement.bindLong(2, RuleTopicType.RULES.code.toLong())
                statement.bindLong(3, RuleTopicType.SUBTOPIC.code.toLong())
                statement.bindLong(4, RuleTopicType.ANNEXES.code.toLong())
                statement.bindLong(5, RuleTopicType.RULES.code.toLong())
                // OFFSET 15 skips the first 15 RULES topics in _id order, and LIMIT -1 means no
                // limit in SQLite. Every later RULES topic therefore counts, and the fifth value
                // averages the rules of their subtopics.
                statement.bindLong(6, 15)
                // Every column is a scalar subquery, so the statement yields exactly one row even
                // on empty tables.
                statement.step()
                // The argument order must follow the SELECT order: introduction, rules, guides,
                // annexes, then the signs and signals part.
                DravaNoProgressData(
                    statement.getLong(0).toInt(),
                    statement.getLong(1).toInt(),
                    statement.getLong(2).toInt(),
                    statement.getLong(3).toInt(),
                    statement.getLong(4).toInt()
                )
            } finally {
                statement.close()
            }
        }
}
