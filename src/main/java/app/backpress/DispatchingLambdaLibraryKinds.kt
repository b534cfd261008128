// Kept out of the build (pieces of a library): DispatchingLambda kind 3 as R8 left it, the lazy
// open-helper delegate of androidx.sqlite's FrameworkSQLiteOpenHelper (DatabaseHelper, the
// obfuscated framework.a_2 OpenHelper and its ReferenceHolder DBRefHolder). Nothing in the app
// constructs DispatchingLambda(x, 3): Room builds its open helper with the real sqlite-framework.
package app.backpress

import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import dbhelper.DatabaseHelper
import holder.ReferenceHolder

internal fun frameworkOpenHelperLibraryKind(target: Any, kind: Int): Any? = when (kind) {
        3 -> {
            val databaseHelper = target as DatabaseHelper
            val helper: SQLiteOpenHelper
            // The no-backup directory is used only when the database has a name; a null name takes
            // the other branch and is passed through unchanged.
            if (databaseHelper.name != null && databaseHelper.useNoBackupDirectory) {
                // Files under noBackupFilesDir are left out of Android automatic backup.
                val file = File(databaseHelper.context.noBackupFilesDir, databaseHelper.name)
                helper = androidx.sqlite.db.framework.a_2(
                    databaseHelper.context,
                    file.absolutePath,
                    ReferenceHolder(null, 13),
                    databaseHelper.callback,
                    databaseHelper.allowDataLossOnRecovery
                )
            } else {
                helper = androidx.sqlite.db.framework.a_2(
                    databaseHelper.context,
                    databaseHelper.name,
                    ReferenceHolder(null, 13),
                    databaseHelper.callback,
                    databaseHelper.allowDataLossOnRecovery
                )
            }
            // Write-ahead logging is set after construction, the same way in both branches.
            helper.setWriteAheadLoggingEnabled(databaseHelper.writeAheadLoggingEnabled)
            helper
        }
        else -> null
}
