/*
 * Runs one of two writes for a QuestionDao on the SQLiteConnection passed as input. caseIndex 0
 * hands the session to the DAO's delete adapter and returns Unit. Any other index inserts the
 * session through the insert adapter and returns the new row id as a Long.
 */
package app.db.dao

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import uk.syroza.db.entities.TestSession

class SessionInsertAction(
    private val owner: QuestionDao,
    private val session: TestSession?,
    private val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val action = caseIndex
        val entity = session
        val dao = owner
        when (action) {
            0 -> {
                val connection = input as SQLiteConnection
                dao.deleteUserQuestionAdapter.handle(connection, entity)
                return Unit
            }
            else -> {
                val connection = input as SQLiteConnection
                val adapter = dao.examQuestionInsertAdapter
                // Row id of the inserted session, or -1 when nothing was inserted
                var rowId = -1L
                // A null session skips the database entirely.
                if (entity != null) {
                    val statement = connection.prepare(adapter.createQuery())
                    try {
                        adapter.bind(statement, entity)
                        statement.step()
                    } catch (error: Throwable) {
                        // The statement is closed before rethrowing on failure, or after the try
                        // on success, so either way it is closed once.
                        statement.close()
                        throw error
                    }
                    statement.close()
                    if (getTotalChangedRows(connection) != 0) {
                        // The row id is read on the same connection right after the insert, and
                        // only when the insert changed a row.
                        val idStatement = connection.prepare("SELECT last_insert_rowid()")
                        try {
                            idStatement.step()
                            rowId = idStatement.getLong(0)
                        } catch (error: Throwable) {
                            idStatement.close()
                            throw error
                        }
                        idStatement.close()
                    }
                }
                return rowId
            }
        }
    }
}
