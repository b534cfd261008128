/*
 * Stores an exam answer on exam_question. invoke converts the Choice with Converters.fromChoice,
 * binds the result and the id, steps once, and closes the statement in finally. It returns Unit
 * whether or not a row matched.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.db.converters.Converters;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import uk.syroza.db.pojo.Choice;

public final class UpdateExamChoiceQuery implements Function1 {
    public final QuestionDao dao;
    public final Choice choice;
    public final long questionId;

    public UpdateExamChoiceQuery(QuestionDao questionDao, Choice choice, long questionId) {
        this.dao = questionDao;
        this.choice = choice;
        this.questionId = questionId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection database = (SQLiteConnection) obj;
        SQLiteStatement statement = database.prepare("\n            UPDATE exam_question \n            SET choice = ? \n            WHERE id = ?");
        try {
            Integer choiceValue = Converters.fromChoice(this.choice);
            // When fromChoice returns null, SQL NULL is bound, which clears the stored answer.
            // bindLong cannot take a null Integer, so this branch also avoids unboxing one.
            if (choiceValue == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, choiceValue.intValue());
            }
            // Index 2 is the WHERE id.
            statement.bindLong(2, this.questionId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
