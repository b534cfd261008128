package app.db.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sql.QueryDatabase;

/**
 * Runs one batch write from QuestionDao on the given connection and returns Unit. The items must
 * be of the type the chosen adapter expects; a mismatch only shows up when the adapter handles
 * them.
 */
public final class DaoWriteAction implements Function1 {
    // Picks which adapter of the dao receives the items
    public final int kind;
    public final QuestionDao dao;
    public final List items;

    /**
     * The argument order (dao, items, kind) differs from the field order.
     */
    public DaoWriteAction(QuestionDao questionDao, List list, int kind) {
        this.kind = kind;
        dao = questionDao;
        items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 inserts questions, 1 user question states, 2 deletes exams, 3 deletes sessions and 4
        // inserts sessions. Every other kind, including any above 5, inserts session questions.
        switch (kind) {
            case 0:
                QueryDatabase queryDatabase = (QueryDatabase) obj;
                List list = items;
                QuestionDao questionDao = dao;
                questionDao.questionInsertAdapter.writeValues(queryDatabase, list);
                return Unit.INSTANCE;
            case 1:
                QueryDatabase queryDatabase2 = (QueryDatabase) obj;
                List list2 = items;
                QuestionDao questionDao2 = dao;
                questionDao2.userQuestionStateInsertAdapter.writeValues(queryDatabase2, list2);
                return Unit.INSTANCE;
            case 2:
                QueryDatabase queryDatabase3 = (QueryDatabase) obj;
                List list3 = items;
                QuestionDao questionDao3 = dao;
                questionDao3.deleteExamAdapter.deleteAll(queryDatabase3, list3);
                return Unit.INSTANCE;
            case 3:
                QueryDatabase queryDatabase4 = (QueryDatabase) obj;
                List list4 = items;
                QuestionDao questionDao4 = dao;
                questionDao4.deleteSessionAdapter.deleteAll(queryDatabase4, list4);
                return Unit.INSTANCE;
            case 4:
                QueryDatabase queryDatabase5 = (QueryDatabase) obj;
                List list5 = items;
                QuestionDao questionDao5 = dao;
                questionDao5.sessionInsertAdapter.writeValues(queryDatabase5, list5);
                return Unit.INSTANCE;
            default:
                QueryDatabase queryDatabase6 = (QueryDatabase) obj;
                List list6 = items;
                QuestionDao questionDao6 = dao;
                questionDao6.sessionQuestionInsertAdapter.writeValues(queryDatabase6, list6);
                return Unit.INSTANCE;
        }
    }
}
