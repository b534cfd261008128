/*
 * Declares one method that hands a QueryDatabase connection to callers.
 */
package app.db;

import sqlite.QueryDatabase;

public interface ConnectionSource {
    QueryDatabase getConnection();
}
