package ui.callbacks

import androidx.sqlite.SQLiteConnection
import app.db.dao.HazardDao
import app.db.dao.QuestionDao

/**
 * One write of a DAO on the connection it is given, chosen by kind: 3 stores a practice hazard
 * result (HazardDao), 9 a theory best result, 10 a theory test history entry and any other kind
 * updates a user question (QuestionDao). The entity must have the type its kind expects.
 */
class UiActionHandler(
    private val kind: Int,
    private val dao: Any,
    private val entity: Any,
) : Function1<SQLiteConnection, Unit> {

    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            3 -> (dao as HazardDao).practiceResultAdapter.insert(connection, entity)
            9 -> (dao as QuestionDao).userQuestionInsertAdapter.insert(connection, entity)
            10 -> (dao as QuestionDao).examInsertAdapter.insert(connection, entity)
            else -> (dao as QuestionDao).deleteExamAdapter.handle(connection, entity)
        }
    }
}
