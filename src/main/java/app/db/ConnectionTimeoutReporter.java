/*
 * Builds and raises the error used when getting a pooled connection times out. On invoke, it
 * writes a message naming the reader or writer side. It then appends a dump of the writer pool,
 * followed by the reader pool, through each pool's d method. It passes the text with code 5 to
 * raiseSqlError, and any SQLException from that call is printed and rethrown.
 */
package app.db;

import android.database.SQLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.FragmentViewModelDelegates;

public final class ConnectionTimeoutReporter implements Function0 {
    public final boolean isReader;
    public final androidx.room.coroutines.a_2 pools;

    public ConnectionTimeoutReporter(androidx.room.coroutines.a_2 pools, boolean isReader) {
        this.pools = pools;
        this.isReader = isReader;
    }

    @Override
    public final Object invoke() {
        androidx.room.coroutines.a_2 this_RoomSQLiteJSDriver = this.pools;
        // getClass on a null pools reference throws a NullPointerException here, before any
        // message is built.
        this_RoomSQLiteJSDriver.getClass();
        String str = this.isReader ? "reader" : "writer";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Timed out attempting to acquire a " + str + " connection.");
        stringBuilder.append("\n\nWriter pool:\n");
        // The writer pool is always dumped first, whichever side timed out.
        this_RoomSQLiteJSDriver.e.d(stringBuilder);
        stringBuilder.append("Reader pool:");
        stringBuilder.append('\n');
        this_RoomSQLiteJSDriver.d.d(stringBuilder);
        String message = stringBuilder.toString();
        try {
            // raiseSqlError is expected to throw; reaching the next line is an error.
            FragmentViewModelDelegates.raiseSqlError(5, message);
            throw null;
        } catch (SQLException slee) {
            slee.printStackTrace();
            throw slee;
        }
    }
}
