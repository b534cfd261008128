/*
 * Runs one parameterized select on the given connection, binds the topic id, looks up each
 * column's index by name once, then steps through the rows, builds one Rule per row and closes the
 * statement however the read ends.
 */
package ui.callbacks

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import data.model.Rule

/**
 * Reads the rules of the topic [topicId] in id order, on the connection Room's flow gives it.
 * [kind] is the merge id of the query and is only kept.
 */
class RulesQueryCallable(private val topicId: Int, private val kind: Int) : (SQLiteConnection) -> List<Rule> {

    override fun invoke(connection: SQLiteConnection): List<Rule> {
        val statement = connection.prepare("SELECT * FROM rule WHERE rules_topic_id = ? ORDER BY _id ASC")
        try {
            statement.bindLong(1, topicId.toLong())
            // Looking up indices before stepping means a missing column throws before any row is
            // read.
            val idColumn = getColumnIndexOrThrow(statement, "_id")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val descriptionColumn = getColumnIndexOrThrow(statement, "description")
            val isReadColumn = getColumnIndexOrThrow(statement, "is_read")
            val topicColumn = getColumnIndexOrThrow(statement, "rules_topic_id")
            val list = mutableListOf<Rule>()
            // step() returns false when no rows remain, so a topic without rules gives an empty
            // list.
            while (statement.step()) {
                // is_read is stored as an integer; any non-zero value counts as read.
                list.add(
                    Rule(
                        statement.getLong(idColumn).toInt(),
                        statement.getText(titleColumn),
                        statement.getText(descriptionColumn),
                        statement.getLong(isReadColumn) != 0L,
                        statement.getLong(topicColumn).toInt()
                    )
                )
            }
            return list
        } finally {
            // Runs on return and on any exception, so the statement is closed either way.
            statement.close()
        }
    }
}
