/*
 * Exposes the guides, road sign categories and road signs as flows that Room re-runs whenever the
 * named table changes, plus one-off suspending reads and progress writes. Hand-written reads
 * prepare a statement, bind any argument, step through the rows mapping each through readGuide or
 * readRoadSign, and close the statement in a finally block. Writes go through performSuspending on
 * a writable connection inside a transaction, using prebuilt update blocks rather than inline SQL.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.DatabaseActions
import data.model.Guide
import data.model.RoadSign
import data.model.RoadSingsCategory
import kotlinx.coroutines.flow.Flow

/**
 * The Room DAO of the guides (guide) and the road signs (road_signs_category, road_sign). The flows
 * are re-read whenever their table changes.
 */
class TopicOrderDao(@JvmField val roomDatabase: RoomDatabase) {

    /**
     * Returns the very instance held in roomDatabase under a second name.
     */
    val db: RoomDatabase
        get() = roomDatabase

    /**
     * Emits the whole guide table ordered by _id, re-queried after each write to guide; an empty
     * table emits an empty list.
     */
    fun getGuidesAsFlow(): Flow<List<Guide>> =
        createFlow(roomDatabase, false, arrayOf("guide")) { connection ->
            val statement = connection.prepare("SELECT * FROM guide ORDER BY _id ASC")
            // The finally block closes the statement even when a row mapping throws, such as
            // getColumnIndexOrThrow finding no column of that name.
            try {
                val list = mutableListOf<Guide>()
                while (statement.step()) {
                    list.add(readGuide(statement))
                }
                list
            } finally {
                statement.close()
            }
        }

    /**
     * Maps the current row; is_read is stored as an integer, so 0 reads as false and any other
     * value, 1 or 2 alike, as true.
     */
    private fun readGuide(statement: SQLiteStatement) = Guide(
        statement.getLong(getColumnIndexOrThrow(statement, "_id")).toInt(),
        statement.getText(getColumnIndexOrThrow(statement, "title")),
        statement.getText(getColumnIndexOrThrow(statement, "pdf_file_name")),
        statement.getLong(getColumnIndexOrThrow(statement, "is_read")) != 0L
    )

    suspend fun setRead(guideId: Int, isRead: Boolean) {
        // The false and true flags ask for a writable connection inside a transaction; the update
        // itself is the ReadStatusUpdate block built from the guide id, 0 and the flag.
        performSuspending(roomDatabase, false, true, ReadStatusUpdate(guideId, 0, isRead))
    }

    /**
     * The query is the DatabaseActions block built with 24 instead of inline SQL; the flow re-runs
     * it on each change to road_signs_category.
     */
    fun getRoadSignCategoriesAsFlow(): Flow<List<RoadSingsCategory>> =
        createFlow(roomDatabase, false, arrayOf("road_signs_category"), DatabaseActions(24)) as Flow<List<RoadSingsCategory>>

    /** Raises a category's completed percentage; a lower value leaves it unchanged. */
    suspend fun updateCategoryProgress(categoryId: Int, percentage: Float) {
        performSuspending(roomDatabase, false, true, RoadSignCategoryProgressUpdate(categoryId, percentage))
    }

    /**
     * Lists one category's signs ordered by _id; a category id with no signs emits an empty list.
     */
    fun getRoadSignsAsFlow(categoryId: Int): Flow<List<RoadSign>> =
        createFlow(roomDatabase, false, arrayOf("road_sign")) { connection ->
            val statement = connection.prepare("SELECT * FROM road_sign WHERE category_id = ? ORDER BY _id ASC")
            try {
                statement.bindLong(1, categoryId.toLong())
                val list = mutableListOf<RoadSign>()
                while (statement.step()) {
                    list.add(readRoadSign(statement))
                }
                list
            } finally {
                statement.close()
            }
        }

    /**
     * Reads on a read-only connection outside a transaction and returns null when no row has that
     * _id.
     */
    suspend fun getRoadSign(roadSignId: Int): RoadSign? =
        performSuspending(roomDatabase, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM road_sign WHERE _id = ? LIMIT 1")
            try {
                statement.bindLong(1, roadSignId.toLong())
                if (statement.step()) readRoadSign(statement) else null
            } finally {
                statement.close()
            }
        }

    /**
     * Both ids are read as longs and narrowed with toInt.
     */
    private fun readRoadSign(statement: SQLiteStatement) = RoadSign(
        statement.getLong(getColumnIndexOrThrow(statement, "_id")).toInt(),
        statement.getText(getColumnIndexOrThrow(statement, "name")),
        statement.getText(getColumnIndexOrThrow(statement, "description")),
        statement.getText(getColumnIndexOrThrow(statement, "image_file_name")),
        statement.getLong(getColumnIndexOrThrow(statement, "category_id")).toInt()
    )
}
