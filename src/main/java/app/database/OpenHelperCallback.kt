/*
 * Routes the open helper's lifecycle hooks to Database, first passing db through X1.a_2 in each
 * hook. c creates all tables, e sets up the invalidation tracker and only then stores db as
 * openDb, and d and f both migrate from oldVersion to newVersion.
 */
package app.database

class OpenHelperCallback(
    val database: Database,
    version: Int
) : d2.c_2(version) {
    override fun c(db: e2.c_2) {
        val dbWrapper = X1.a_2(db)
        database.createAllTables(dbWrapper)
    }

    // Takes the same migration path as f.
    override fun d(db: e2.c_2, oldVersion: Int, newVersion: Int) {
        this.f(db, oldVersion, newVersion)
    }

    override fun e(db: e2.c_2) {
        val dbWrapper = X1.a_2(db)
        database.initInvalidationTracker(dbWrapper)
        database.openDb = db
    }

    override fun f(db: e2.c_2, oldVersion: Int, newVersion: Int) {
        val dbWrapper = X1.a_2(db)
        database.migrate(dbWrapper, oldVersion, newVersion)
    }
}
