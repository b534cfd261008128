/*
 * Writes a question's flagged state into user_question. invoke binds 1 or 0 and the question id to
 * the UPDATE, steps it once, and closes the statement in a finally block. An id with no matching
 * row updates nothing and still returns Unit.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class SetQuestionFlaggedQuery implements Function1 {
    public final boolean flagged;
    public final long questionId;

    public SetQuestionFlaggedQuery(boolean flagged, long questionId) {
        this.flagged = flagged;
        this.questionId = questionId;
    }

    @Override
    public final Object invoke(Object obj) {
        int flaggedValue = this.flagged ? 1 : 0;
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("UPDATE user_question SET flagged = ? WHERE question_id = ?");
        try {
            statement.bindLong(1, flaggedValue);
            statement.bindLong(2, this.questionId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
