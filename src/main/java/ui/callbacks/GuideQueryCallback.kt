package ui.callbacks

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import data.model.Guide

/**
 * Reads the guide [guideId] (null when there is none), on the connection Room's flow gives it.
 * [kind] is the merge id of the query and is only kept.
 */
class GuideQueryCallback(private val guideId: Int, private val kind: Int) : (SQLiteConnection) -> Guide? {

    override fun invoke(connection: SQLiteConnection): Guide? {
        val statement = connection.prepare("SELECT * FROM guide WHERE _id = ? LIMIT 1")
        try {
            statement.bindLong(1, guideId.toLong())
            if (!statement.step()) return null
            return Guide(
                statement.getLong(getColumnIndexOrThrow(statement, "_id")).toInt(),
                statement.getText(getColumnIndexOrThrow(statement, "title")),
                statement.getText(getColumnIndexOrThrow(statement, "pdf_file_name")),
                statement.getLong(getColumnIndexOrThrow(statement, "is_read")) != 0L
            )
        } finally {
            statement.close()
        }
    }
}
