package app.db.schema

import androidx.room.migration.Migration
import migrations.WorkMigration

/**
 * The app database's own migrations, 1 to 2 up to 4 to 5 (WorkMigration ids 7 to 10; ids 0 to 6
 * are WorkManager's).
 */
object Migrations {
    /** 1 to 2: creates and fills topic_order, makes the rule links absolute. */
    @JvmField
    val first: Migration = WorkMigration(7)

    /** 2 to 3: no schema change. */
    @JvmField
    val second: Migration = WorkMigration(8)

    /** 3 to 4: no schema change. */
    @JvmField
    val third: Migration = WorkMigration(9)

    /** 4 to 5: creates user_question_for_count. */
    @JvmField
    val fourth: Migration = WorkMigration(10)
}
