/*
 * Immutable holder that wraps a single int identifier.
 */
package app.db;

public final class ConnectionId {
    public final int id;

    public ConnectionId(int i) {
        this.id = i;
    }
}
