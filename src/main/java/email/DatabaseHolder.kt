/*
 * Holds one shared AppDatabase instance and exposes it as a field.
 */
package email

import uk.syroza.db.AppDatabase

class DatabaseHolder(database: AppDatabase) {
    @JvmField
    val database: AppDatabase = database
}
