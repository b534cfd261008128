/*
 * Sets the is_read flag of one guide or rule row as a function of a database connection. invoke
 * prepares an UPDATE for the table chosen by kind, binds the flag and the row id, steps once, and
 * closes the statement on both success and failure, then returns Unit. An id that matches no row
 * changes nothing and raises no error.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class ReadStatusUpdate implements Function1 {
    // 0 updates a guide entry, anything else a rule entry
    public final int kind;
    public final boolean isRead;
    public final int id;

    /**
     * The parameter order is id, kind, flag, which differs from the field order; all three are
     * fixed at construction.
     */
    public ReadStatusUpdate(int id, int kind, boolean isRead) {
        this.kind = kind;
        this.isRead = isRead;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Throwable, checked ones from the statement included, is passed on through
        // sneakyThrow, so callers get the original exception without a wrapper.
        try {
            switch (kind) {
                case 0:
                    SQLiteConnection queryDatabase = (SQLiteConnection) obj;
                    boolean read = isRead;
                    int guideId = id;
                    SQLiteStatement statement = queryDatabase.prepare("UPDATE guide\n        SET is_read = ?\n        WHERE _id = ? ");
                    try {
                        // The flag is stored as 1 or 0, the form that RuleTopicQuery sums to
                        // compute reading progress.
                        statement.bindLong(1, read ? 1L : 0L);
                        statement.bindLong(2, guideId);
                        // A single step runs the update. The statement is closed before returning
                        // so it does not outlive the call.
                        statement.step();
                        statement.close();
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        statement.close();
                        throw th;
                    }
                // Any kind other than 0 updates the rule table.
                default:
                    SQLiteConnection queryDatabase2 = (SQLiteConnection) obj;
                    boolean read2 = isRead;
                    int ruleId = id;
                    SQLiteStatement statement2 = queryDatabase2.prepare("UPDATE rule\n        SET is_read = ?\n        WHERE _id = ? ");
                    try {
                        statement2.bindLong(1, read2 ? 1L : 0L);
                        statement2.bindLong(2, ruleId);
                        statement2.step();
                        statement2.close();
                        return Unit.INSTANCE;
                    } catch (Throwable th2) {
                        statement2.close();
                        throw th2;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
