/*
 * Adapts one of two delegate types to both StatementRunner and ConnectionSource, chosen by the
 * kind fixed at construction. Kind 1 treats the delegate as androidx.room.coroutines.c_2, and any
 * other value treats it as androidx.room.driver.a_2. Both methods switch the same way:
 * runStatement forwards to the delegate's b, and getConnection returns its a field.
 */
package app.db;

import async.Continuation;
import app.database.DatabaseActions;
import database.StatementRunner;
import sqlite.QueryDatabase;

public final class RoomConnectionWrapper implements StatementRunner, ConnectionSource {
    public final int kind;
    public final Object delegate;

    /**
     * The delegate must match the kind, or the casts below throw ClassCastException.
     */
    public RoomConnectionWrapper(Object obj, int __Kind) {
        this.kind = __Kind;
        this.delegate = obj;
    }

    @Override
    public final Object runStatement(String queryString, DatabaseActions block, Continuation continuation) {
        final int __Kind = this.kind;
        Object obj = this.delegate;
        switch (__Kind) {
            case 1:
                return ((androidx.room.coroutines.c_2) obj).b(queryString, block, continuation);
            default:
                return ((androidx.room.driver.a_2) obj).b(queryString, block, continuation);
        }
    }

    @Override
    public final QueryDatabase getConnection() {
        final int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 1:
                return ((androidx.room.coroutines.c_2) obj).a;
            default:
                return ((androidx.room.driver.a_2) obj).a;
        }
    }

}
