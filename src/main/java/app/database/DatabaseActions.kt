/*
 * Runs one of three fixed SQL statements on a connection the caller supplies, chosen by the kind
 * given at construction. Each branch prepares its statement and closes it in a finally block, so
 * the statement is released even when stepping or reading a column throws. The result is typed
 * only as Any: Unit for kind 16, a list of Long ids for kind 20, and a list of RoadSingsCategory
 * otherwise, so callers cast according to the kind they built.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import data.model.RoadSingsCategory
import uk.syroza.db.pojo.VehicleType

/**
 * A database statement that needs no argument, run on the connection it is given: 16 clears the
 * exam questions, 20 draws three random car video questions for an exam (their ids), and any other
 * kind reads every road sign category.
 */
class DatabaseActions(private val kind: Int) : Function1<SQLiteConnection, Any> {

    override fun invoke(connection: SQLiteConnection): Any {
        when (kind) {
            16 -> {
                val statement = connection.prepare("DELETE FROM exam_question")
                try {
                    // A single step executes the delete; it yields no rows, so its result is
                    // ignored.
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }
            20 -> {
                val statement = connection.prepare(
                    "SELECT id FROM question WHERE category = ? AND question_video IS NOT NULL ORDER BY RANDOM() LIMIT ?"
                )
                try {
                    statement.bindLong(1, VehicleType.CAR.code.toLong())
                    // Parameters are 1-based. The limit of 3 yields at most three ids, fewer when
                    // fewer car questions have a video, and an empty list when none do.
                    statement.bindLong(2, 3L)
                    val list = mutableListOf<Long>()
                    while (statement.step()) {
                        list.add(statement.getLong(0))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            else -> {
                val statement = connection.prepare("SELECT * FROM road_signs_category ORDER BY _id ASC")
                try {
                    // Indexes are looked up once before the loop; a missing column throws before
                    // any row is read.
                    val idColumn = getColumnIndexOrThrow(statement, "_id")
                    val nameColumn = getColumnIndexOrThrow(statement, "name")
                    val percentageColumn = getColumnIndexOrThrow(statement, "completed_percentage")
                    val list = mutableListOf<RoadSingsCategory>()
                    while (statement.step()) {
                        list.add(
                            RoadSingsCategory(
                                statement.getLong(idColumn).toInt(),
                                statement.getText(nameColumn),
                                statement.getDouble(percentageColumn).toFloat()
                            )
                        )
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
        }
    }
}
