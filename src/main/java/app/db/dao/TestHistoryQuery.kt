/*
 * Loads the theory test history for one vehicle type and one test type within a timestamp range,
 * oldest first, as a list of TheoryTestHistory. BETWEEN includes both bounds, so rows stamped
 * exactly fromTimestamp or toTimestamp are returned, and a range where fromTimestamp is greater
 * than toTimestamp matches nothing.
 */
package app.db.dao

import app.db.converters.Converters
import data.model.TheoryTestHistory
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import uk.syroza.db.pojo.TestType
import uk.syroza.db.pojo.VehicleType

/**
 * Implements (SQLiteConnection) -> Any? so it can be run against a connection, and invoke always
 * returns a list, which is empty when nothing matches.
 */
class TestHistoryQuery(
    val database: QuestionDao,
    val category: VehicleType,
    val testType: TestType,
    val fromTimestamp: Long,
    val toTimestamp: Long
) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        val query =
            "SELECT * FROM theory_test_history WHERE vehicle_type = ? AND test_type = ? AND timestamp BETWEEN ? AND ? ORDER BY timestamp ASC"
        val c = connection.prepare(query)
        try {
            c.bindLong(1, category.code.toLong())
            c.bindLong(2, testType.toInt().toLong())
            c.bindLong(3, fromTimestamp)
            c.bindLong(4, toTimestamp)
            val idx_vehicle_type = getColumnIndexOrThrow(c, "vehicle_type")
            val idx_timestamp = getColumnIndexOrThrow(c, "timestamp")
            val idx_percentage = getColumnIndexOrThrow(c, "percentage")
            val idx_test_type = getColumnIndexOrThrow(c, "test_type")
            val idx_topic = getColumnIndexOrThrow(c, "topic")
            val idx_id = getColumnIndexOrThrow(c, "id")
            val list = mutableListOf<TheoryTestHistory>()
            while (c.step()) {
                val t = Converters.intToVehicleType(c.getLong(idx_vehicle_type).toInt())
                val t1 = c.getLong(idx_timestamp)
                val i = c.getLong(idx_percentage).toInt()
                val _tmp = c.getLong(idx_test_type).toInt()
                // Only a stored 1 reads as EXAM; any other value, unknown codes included, becomes
                // PRACTICE instead of failing.
                val t2 = if (_tmp == 1) TestType.EXAM else TestType.PRACTICE

                val t3 =
                    Converters.intToTopic(if (c.isNull(idx_topic)) null else c.getLong(idx_topic).toInt())
                // The id is read as a Long and narrowed to Int, so values beyond Int range wrap
                // around.
                val i1 = c.getLong(idx_id).toInt()
                list.add(TheoryTestHistory(t, t1, i, t2, t3, i1))
            }
            return list
        } finally {
            c.close()
        }
    }
}
