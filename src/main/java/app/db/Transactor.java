/*
 * Runs a block in a read-only or read-write transaction, and can be closed.
 */
package app.db;

import async.Continuation;
import kotlin.jvm.functions.Function2;

public interface Transactor extends AutoCloseable {
    Object withTransaction(boolean readOnly, Function2 block, Continuation continuation);
}
