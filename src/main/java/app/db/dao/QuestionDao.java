package app.db.dao;

import java.util.List;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

import uk.syroza.db.AppDatabase;

import app.db.converters.Converters;
import data.model.UserQuestion;
import ui.callbacks.UiActionHandler;

/**
 * Holds the Room database and the insert and delete adapters. Each query method builds a function
 * object and hands it to the database.
 */
public final class QuestionDao implements QuestionRepository {
    public final Converters converters = new Converters();
    public final RoomDatabase database;
    public final QuestionDaoInsertAdapter questionInsertAdapter;
    public final QuestionDaoInsertAdapter examQuestionInsertAdapter;
    public final QuestionDaoInsertAdapter sessionQuestionInsertAdapter;
    public final QuestionDaoInsertAdapter userQuestionInsertAdapter;
    public final QuestionDaoInsertAdapter sessionInsertAdapter;
    public final QuestionDaoInsertAdapter examInsertAdapter;
    public final QuestionDaoInsertAdapter userQuestionStateInsertAdapter;
    public final QuestionDaoDeleteAdapter deleteExamAdapter;
    public final QuestionDaoDeleteAdapter deleteSessionAdapter;
    public final QuestionDaoDeleteAdapter deleteUserQuestionAdapter;

    public QuestionDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        // The second argument selects each adapter's kind. Insert adapters use kinds 1 to 7, and
        // delete adapters number their kinds 0 to 2 separately, so equal numbers across the two
        // classes are unrelated.
        questionInsertAdapter = new QuestionDaoInsertAdapter(this, 1);
        examQuestionInsertAdapter = new QuestionDaoInsertAdapter(this, 2);
        sessionQuestionInsertAdapter = new QuestionDaoInsertAdapter(this, 3);
        userQuestionInsertAdapter = new QuestionDaoInsertAdapter(this, 4);
        sessionInsertAdapter = new QuestionDaoInsertAdapter(this, 5);
        examInsertAdapter = new QuestionDaoInsertAdapter(this, 6);
        userQuestionStateInsertAdapter = new QuestionDaoInsertAdapter(this, 7);
        deleteExamAdapter = new QuestionDaoDeleteAdapter(this, 2);
        deleteSessionAdapter = new QuestionDaoDeleteAdapter(this, 0);
        deleteUserQuestionAdapter = new QuestionDaoDeleteAdapter(this, 1);
    }

    /**
     * The trailing Continuation parameter and Object return follow the compiled Kotlin suspend
     * convention. The caller receives either the result or a suspension marker.
     */
    public final Object loadQuestionsByIds(List list, Continuation continuation) {
        ListQueryFunction query = new ListQueryFunction(this, list, 0);
        return androidx.room.util.a_2.a(this.database, continuation, query, false, true);
    }

    public final Object saveUserQuestion(UserQuestion userQuestion, Continuation continuation) {
        // Uses the same call shape as loadQuestionsByIds, with the action built as UiActionHandler
        // kind 11 holding this DAO and the given user question.
        UiActionHandler action = new UiActionHandler(11, this, userQuestion);
        return androidx.room.util.a_2.a(this.database, continuation, action, false, true);
    }
}
