/*
 * Reads hazard history rows for one vehicle type within a timestamp range, or writes a choice onto
 * a session question, depending on the branch fixed at construction. Each call gets an
 * SQLiteConnection as its input, and the owner DAO's converters turn enum values into stored codes
 * and back. Both read branches prepare a SELECT, bind the vehicle type code and the two range
 * bounds, resolve column indexes, and step through the rows into a list. The write branch runs a
 * single UPDATE and returns Unit. Every branch closes its statement in a finally block, whether
 * the work succeeds or throws.
 */
package app.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import data.model.ExamHazardHistory
import data.model.PracticeHazardHistory
import uk.syroza.db.pojo.Choice
import uk.syroza.db.pojo.VehicleType

/**
 * caseIndex picks the branch: 0 reads exam history, 1 reads practice history, and any other value
 * runs the update. fromTime and toTime are the range bounds in branches 0 and 1, and owner and
 * vehicleType are cast to the types each branch needs.
 */
class HazardHistoryQuery(
    private val owner: Any?,
    private val vehicleType: Enum<*>?,
    private val fromTime: Long,
    private val toTime: Long,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val action = caseIndex
        val end = toTime
        val start = fromTime
        val value = vehicleType
        val target = owner
        when (action) {
            0 -> {
                val dao = target as HazardDao
                val type = value as VehicleType
                val connection = input as SQLiteConnection
                val converters = dao.converters
                // BETWEEN includes both bounds, so with fromTime 100 and toTime 200 rows stamped
                // 100 and 200 are both returned, oldest first.
                val statement = connection.prepare("SELECT * FROM exam_hazard_history WHERE vehicle_type = ? AND timestamp BETWEEN ? and ? ORDER BY timestamp ASC")
                val list = ArrayList<ExamHazardHistory>()
                try {
                    // The vehicle type is matched by its numeric code, and each row's stored code
                    // is turned back into an enum by converters.toVehicleType.
                    statement.bindLong(1, type.code.toLong())
                    statement.bindLong(2, start)
                    statement.bindLong(3, end)
                    // Column indexes are looked up once before the loop, and a missing column
                    // throws here before any row is read.
                    val vehicleTypeColumn = getColumnIndexOrThrow(statement, "vehicle_type")
                    val resultColumn = getColumnIndexOrThrow(statement, "result")
                    val timestampColumn = getColumnIndexOrThrow(statement, "timestamp")
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    while (statement.step()) {
                        val rowVehicleType = converters.toVehicleType(statement.getLong(vehicleTypeColumn).toInt())
                        val result = statement.getLong(resultColumn).toInt()
                        val timestamp = statement.getLong(timestampColumn)
                        val id = statement.getLong(idColumn).toInt()
                        list.add(ExamHazardHistory(rowVehicleType, result, timestamp, id))
                    }
                } finally {
                    statement.close()
                }
                return list
            }
            1 -> {
                val dao = target as HazardDao
                val type = value as VehicleType
                val connection = input as SQLiteConnection
                val converters = dao.converters
                val statement = connection.prepare("SELECT * FROM practice_hazard_history WHERE vehicle_type = ? AND timestamp BETWEEN ? and ? ORDER BY timestamp ASC")
                val list = ArrayList<PracticeHazardHistory>()
                try {
                    statement.bindLong(1, type.code.toLong())
                    statement.bindLong(2, start)
                    statement.bindLong(3, end)
                    val vehicleTypeColumn = getColumnIndexOrThrow(statement, "vehicle_type")
                    val hazardIdColumn = getColumnIndexOrThrow(statement, "hazard_id")
                    val scoreColumn = getColumnIndexOrThrow(statement, "score")
                    val timestampColumn = getColumnIndexOrThrow(statement, "timestamp")
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    while (statement.step()) {
                        val rowVehicleType = converters.toVehicleType(statement.getLong(vehicleTypeColumn).toInt())
                        val hazardId = statement.getLong(hazardIdColumn)
                        val score = statement.getLong(scoreColumn).toInt()
                        val timestamp = statement.getLong(timestampColumn)
                        // Unlike the exam branch, id and hazard_id are kept as Long here and only
                        // score is narrowed to Int.
                        val id = statement.getLong(idColumn)
                        list.add(PracticeHazardHistory(rowVehicleType, hazardId, score, timestamp, id))
                    }
                } finally {
                    statement.close()
                }
                return list
            }
            else -> {
                val dao = target as QuestionDao
                val choice = value as Choice?
                val connection = input as SQLiteConnection
                // In this branch fromTime is bound as session_id and toTime as user_question_id.
                val statement = connection.prepare("\n            UPDATE session_question \n            SET choice = ? \n            WHERE session_id = ? AND user_question_id = ?")
                try {
                    val choiceCode = dao.converters.fromChoice(choice)
                    // When the converter gives no code, the column is set to SQL NULL, which
                    // clears the stored choice.
                    if (choiceCode == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, choiceCode.toLong())
                    }
                    statement.bindLong(2, start)
                    statement.bindLong(3, end)
                    // One step runs the update. If no row matches both ids, nothing changes and
                    // Unit is still returned.
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }
        }
    }
}
