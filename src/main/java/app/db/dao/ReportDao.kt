/*
 * Reads and writes accident reports on the given RoomDatabase. upsert writes through an insert
 * adapter inside a write transaction. getReport reads one row, and getReportsAsFlow emits the
 * whole list again each time accident_report changes. Both reads build their objects through
 * readReport.
 */
package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import data.model.AccidentReport
import kotlinx.coroutines.flow.Flow

/**
 * The Room DAO of the stored accident reports (accident_report).
 */
class ReportDao(@JvmField val roomDatabase: RoomDatabase) {
    /**
     * Created once with the DAO and reused by every upsert.
     */
    private val reportAdapter = HazardEntityInsertAdapter(this, 5)

    /** Stores the report; id 0 adds a new row, another id replaces that row. */
    suspend fun upsert(report: AccidentReport) {
        // Not read-only and inside a transaction, so Room treats the insert as a write and
        // notifies flows observing accident_report.
        performSuspending(roomDatabase, false, true) { reportAdapter.insert(it, report) }
    }

    suspend fun getReport(id: Int): AccidentReport? =
        performSuspending(roomDatabase, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM accident_report WHERE id = ? LIMIT 1")
            try {
                statement.bindLong(1, id.toLong())
                // A single step under LIMIT 1, so an unknown id gives null instead of an
                // exception.
                if (statement.step()) readReport(statement) else null
            } finally {
                // Closed in finally, so the statement is released even when reading a column
                // throws.
                statement.close()
            }
        }

    /** Every stored report, newest first, re-read when one is saved. */
    fun getReportsAsFlow(): Flow<List<AccidentReport>> =
        createFlow(roomDatabase, false, arrayOf("accident_report")) { connection ->
            val statement = connection.prepare("SELECT * FROM accident_report ORDER BY date DESC")
            try {
                val list = mutableListOf<AccidentReport>()
                while (statement.step()) {
                    list.add(readReport(statement))
                }
                list
            } finally {
                statement.close()
            }
        }

    /**
     * Resolves each column by name on every row, so the table's column order does not matter. The
     * id is read as a long and narrowed to Int.
     */
    private fun readReport(statement: SQLiteStatement) = AccidentReport(
        statement.getLong(getColumnIndexOrThrow(statement, "date")),
        statement.getText(getColumnIndexOrThrow(statement, "serialized_data")),
        statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt()
    )
}
