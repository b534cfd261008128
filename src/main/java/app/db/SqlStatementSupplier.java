/*
 * Opens a connection on the factory with the stored string when invoked. Mode 0 also sets the
 * connection read-only. Modes 1 and above return the opened connection unchanged.
 */
package app.db;

import database.DatabaseDriver;
import kotlin.jvm.functions.Function0;
import sqlite.ConnectionFactory;
import sqlite.QueryDatabase;
import util.FragmentViewModelDelegates;

public final class SqlStatementSupplier implements Function0 {
    public final ConnectionFactory helper;
    public final String sql;
    public final int mode;

    public SqlStatementSupplier(DatabaseDriver driver, String str, int i) {
        this.mode = i;
        // The driver is kept only through its ConnectionFactory interface.
        this.helper = driver;
        this.sql = str;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        String str = this.sql;
        ConnectionFactory factory = this.helper;
        switch (mode) {
            case 0:
                QueryDatabase connection = factory.open(str);
                FragmentViewModelDelegates.execSql(connection, "PRAGMA query_only = 1");
                return connection;
            case 1:
                return factory.open(str);
            default:
                return factory.open(str);
        }
    }
}
