/*
 * Gives the app its question-data operations on one Room database. The constructor builds a fixed
 * set of insert adapters and SessionBinder adapters bound to this DAO. Each public method wraps
 * its work in an object that DBUtil.performSuspending runs as a suspending call.
 */
package app.db.dao;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

import uk.syroza.db.AppDatabase;

import app.db.converters.Converters;
import data.model.UserQuestion;
import ui.callbacks.UiActionHandler;

public final class QuestionDao extends QuestionRepository {
    public final Converters converters = Converters.INSTANCE;
    /**
     * This is the Room database that every adapter and suspending call runs against. It is set
     * once, in the constructor, from the AppDatabase.
     */
    public final RoomDatabase database;
    public final EntityInsertAdapter questionInsertAdapter;
    public final EntityInsertAdapter examQuestionInsertAdapter;
    public final EntityInsertAdapter sessionQuestionInsertAdapter;
    public final EntityInsertAdapter userQuestionInsertAdapter;
    public final EntityInsertAdapter sessionInsertAdapter;
    public final EntityInsertAdapter examInsertAdapter;
    public final EntityInsertAdapter userQuestionStateInsertAdapter;
    public final SessionBinder deleteExamAdapter;
    public final SessionBinder deleteSessionAdapter;
    public final SessionBinder deleteUserQuestionAdapter;

    public QuestionDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        // The second argument selects each adapter's kind. Insert adapters use kinds 1 to 7, and
        // update adapters number their kinds 0 to 2 separately, so equal numbers across the two
        // classes are unrelated. The kind, not the field name, decides the table: see
        // EntityInsertAdapter and SessionBinder.
        questionInsertAdapter = new EntityInsertAdapter(this, 1);
        examQuestionInsertAdapter = new EntityInsertAdapter(this, 2);
        sessionQuestionInsertAdapter = new EntityInsertAdapter(this, 3);
        userQuestionInsertAdapter = new EntityInsertAdapter(this, 4);
        sessionInsertAdapter = new EntityInsertAdapter(this, 5);
        examInsertAdapter = new EntityInsertAdapter(this, 6);
        userQuestionStateInsertAdapter = new EntityInsertAdapter(this, 7);
        deleteExamAdapter = new SessionBinder(this, 2);
        deleteSessionAdapter = new SessionBinder(this, 0);
        deleteUserQuestionAdapter = new SessionBinder(this, 1);
    }

    public final Object loadQuestionsByIds(List list, Continuation continuation) {
        DaoWriteAction query = new DaoWriteAction(this, list, 0);
        // The flags false and true ask Room for a writable connection inside a transaction. The
        // returned Object is the suspending call's result as seen from Java.
        return DBUtil.performSuspending(this.database, false, true, query, continuation);
    }

    public final Object saveUserQuestion(UserQuestion userQuestion, Continuation continuation) {
        UiActionHandler action = new UiActionHandler(11, this, userQuestion);
        // Uses the same flags as loadQuestionsByIds, so the save also runs inside a transaction.
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }
}
