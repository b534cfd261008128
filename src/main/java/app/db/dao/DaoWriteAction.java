/*
 * Wraps one batch write against a QuestionDao as a function of a database connection. The
 * constructor stores the dao, the entity list and a kind code. invoke casts its argument to a
 * SQLiteConnection and hands the whole list to one of the dao's adapters in a single call, then
 * returns Unit. Nothing is written until invoke runs, so the caller chooses the connection and any
 * transaction around it.
 */
package app.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class DaoWriteAction implements Function1 {
    // Picks which adapter of the dao receives the items
    public final int kind;
    /**
     * Read only inside invoke, so the adapter fields it holds must already be set when the action
     * runs.
     */
    public final QuestionDao dao;
    /**
     * Passed unchanged as one batch; this class does not check element types and leaves that to
     * the chosen adapter.
     */
    public final List items;

    public DaoWriteAction(QuestionDao questionDao, List list, int kind) {
        this.kind = kind;
        dao = questionDao;
        items = list;
    }

    /**
     * The argument must be a SQLiteConnection, otherwise the cast throws ClassCastException before
     * anything is written.
     */
    @Override
    public final Object invoke(Object obj) {
        // 0 inserts user questions (ignoring existing ones), 1 inserts questions, 2 updates user
        // questions, 3 updates seen counts and 4 inserts exam questions. Every other kind,
        // including any above 5, inserts session questions.
        switch (kind) {
            // Kind 0 calls insert on questionInsertAdapter, and kind 1 calls insert on
            // userQuestionStateInsertAdapter.
            case 0:
                SQLiteConnection queryDatabase = (SQLiteConnection) obj;
                List list = items;
                QuestionDao questionDao = dao;
                questionDao.questionInsertAdapter.insert(queryDatabase, list);
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection queryDatabase2 = (SQLiteConnection) obj;
                List list2 = items;
                QuestionDao questionDao2 = dao;
                questionDao2.userQuestionStateInsertAdapter.insert(queryDatabase2, list2);
                return Unit.INSTANCE;
            // Kinds 2 and 3 call handleMultiple, on deleteExamAdapter and on deleteSessionAdapter,
            // with the same connection and list.
            case 2:
                SQLiteConnection queryDatabase3 = (SQLiteConnection) obj;
                List list3 = items;
                QuestionDao questionDao3 = dao;
                questionDao3.deleteExamAdapter.handleMultiple(queryDatabase3, list3);
                return Unit.INSTANCE;
            case 3:
                SQLiteConnection queryDatabase4 = (SQLiteConnection) obj;
                List list4 = items;
                QuestionDao questionDao4 = dao;
                questionDao4.deleteSessionAdapter.handleMultiple(queryDatabase4, list4);
                return Unit.INSTANCE;
            // Kind 4 calls insert on sessionInsertAdapter.
            case 4:
                SQLiteConnection queryDatabase5 = (SQLiteConnection) obj;
                List list5 = items;
                QuestionDao questionDao5 = dao;
                questionDao5.sessionInsertAdapter.insert(queryDatabase5, list5);
                return Unit.INSTANCE;
            // Any kind not matched above, negative values included, ends here at
            // sessionQuestionInsertAdapter.insert.
            default:
                SQLiteConnection queryDatabase6 = (SQLiteConnection) obj;
                List list6 = items;
                QuestionDao questionDao6 = dao;
                questionDao6.sessionQuestionInsertAdapter.insert(queryDatabase6, list6);
                return Unit.INSTANCE;
        }
    }
}
