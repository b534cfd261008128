package app.db.dao

import app.connection.ConnectionUtil
import app.io.CloseableUtil
import app.sqlite.QueryDatabase
import uk.syroza.db.entities.TestSession

/**
 * caseIndex 0 deletes through deleteUserQuestionAdapter; any other value inserts the session and
 * returns its row id.
 */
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
                val connection = input as QueryDatabase
                dao.deleteUserQuestionAdapter.handle(connection, entity)
                return Unit
            }
            else -> {
                val connection = input as QueryDatabase
                val adapter = dao.examQuestionInsertAdapter
                // Row id of the inserted session, or -1 when nothing was inserted
                var rowId = -1L
                // A null session touches no table and returns -1.
                if (entity != null) {
                    val statement = connection.prepare(adapter.getTableName())
                    try {
                        adapter.bindValue(statement, entity)
                        statement.step()
                    } catch (error: Throwable) {
                        // The statement is closed on the failure path here and on the success path
                        // below, then the error is rethrown.
                        CloseableUtil.closeFinally(statement, error)
                        throw error
                    }
                    CloseableUtil.closeFinally(statement, null)
                    if (ConnectionUtil.getTotalChangedRows(connection) != 0) {
                        // last_insert_rowid() is tracked per connection, so it runs on the same
                        // connection as the insert, and only after a change was counted.
                        val idStatement = connection.prepare("SELECT last_insert_rowid()")
                        try {
                            idStatement.step()
                            rowId = idStatement.getLong(0)
                        } catch (error: Throwable) {
                            CloseableUtil.closeFinally(idStatement, error)
                            throw error
                        }
                        CloseableUtil.closeFinally(idStatement, null)
                    }
                }
                return rowId
            }
        }
    }
}
