/*
 * A Room migration whose id picks both the version step it covers and the SQL it runs. The
 * secondary constructor derives the start and end versions from the id, and migrate switches on
 * the same id. Ids 8 and 9 run no statements. Ids 0 to 7 each run their own schema or data step.
 * Every other id, 10 included, creates the user_question_for_count table.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkMigration(
    startVersion: Int,
    endVersion: Int,
    val id: Int,
) : Migration(startVersion, endVersion) {

    /**
     * Only ids 8, 9 and 10 get their own version pair. For example, id 9 becomes Migration(3, 4)
     * and id 10 becomes Migration(4, 5), while ids 0 to 7 and any other id all become Migration(1,
     * 2).
     */
    constructor(id: Int) : this(
        when {
            id == 8 -> 2
            id == 9 -> 3
            id == 10 -> 4
            else -> 1
        }, when {
            id == 8 -> 3
            id == 9 -> 4
            id == 10 -> 5
            else -> 2
        },
        id
    )

    override fun migrate(database: SupportSQLiteDatabase) {
        when (id) {
            // Ids 8 and 9 cover the steps from 2 to 3 and from 3 to 4 with no change to the
            // database.
            8, 9, -> {
                // do nothing
            }
            // Rows are copied from alarmInfo into SystemIdInfo before alarmInfo is dropped, so
            // this order must stay. OR IGNORE makes the worktag insert skip rows that would break
            // a constraint instead of aborting the migration.
            0 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                database.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo")
                database.execSQL("DROP TABLE IF EXISTS alarmInfo")
                database.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec")
            }
            1 -> {
                // This touches only rows whose schedule_requested_at is -1, whose
                // interval_duration is non-zero and whose state is not 2, 3 or 5. It sets them to
                // 0.
                database.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0")
            }
            2 -> {
                // SQLite needs a non-null default for an added NOT NULL column, so existing rows
                // get -1 in both new columns.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1")
            }
            3 -> {
                // The cascading foreign key deletes or re-keys a progress row together with its
                // WorkSpec row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            }
            4 -> {
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)")
            }
            5 -> {
                // Existing rows get 0 in the new column.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
            }
            6 -> {
                database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
            }
            7 -> {
                // The primary key spans category, topic and position, so one topic can hold
                // positions in several categories. The three single-column indexes below serve
                // lookups by each column alone.
                database.execSQL("CREATE TABLE IF NOT EXISTS `topic_order` (`topic` INTEGER NOT NULL, `category` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`category`, `topic`, `position`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_order_topic` ON `topic_order` (`topic`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_order_category` ON `topic_order` (`category`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_topic_order_position` ON `topic_order` (`position`)")
                // Each tuple follows the column list (position, topic, category). For example,
                // (3,33,0) puts topic 33 at position 3 of category 0.
                database.execSQL("INSERT INTO topic_order(position, topic, category) VALUES (1,0,0),(2,1,0),(3,33,0),(4,9,0),(5,10,0),(6,3,0),(7,13,0),(8,6,0),(9,37,0),(10,11,0),(11,5,0),(12,8,0),(13,7,0),(14,2,0),(15,4,0),(16,35,0),(1,14,2),(2,15,2),(3,16,2),(4,17,2),(1,36,1),(2,0,1),(3,1,1),(4,9,1),(5,10,1),(6,3,1),(7,13,1),(8,6,1),(9,11,1),(10,5,1),(11,8,1),(12,7,1),(13,2,1),(14,4,1),(15,12,1),(1,28,4),(2,20,4),(3,18,4),(4,25,4),(5,26,4),(6,4,4),(7,27,4),(8,22,4),(9,12,4),(10,24,4),(11,2,4),(12,21,4),(13,23,4),(14,7,4),(1,28,3),(2,20,3),(3,18,3),(4,25,3),(5,19,3),(6,26,3),(7,4,3),(8,27,3),(9,22,3),(10,24,3),(11,2,3),(12,21,3),(13,23,3),(14,7,3);")
                // Each update rewrites one relative href prefix into an absolute one in the
                // description of the listed rule rows. replace leaves text without that prefix
                // unchanged.
                database.execSQL("update rule set description = replace(description,'href=\"/guidance/the-highway-code/using-the-road-159-to-203#rule195', 'href=\"https://www.gov.uk/guidance/the-highway-code/using-the-road-159-to-203#rule195') where _id = 4")
                database.execSQL("update rule set description = replace(description,'href=\"/guidance/the-highway-code/annex-3-motor-vehicle-documentation-and-learner-driver-requirements', 'href=\"https://www.gov.uk/guidance/the-highway-code/annex-3-motor-vehicle-documentation-and-learner-driver-requirements') where _id = 102")
                database.execSQL("update rule set description = replace(description,'href=\"/guidance/the-highway-code/traffic-signs', 'href=\"https://www.gov.uk/guidance/the-highway-code/traffic-signs') where _id = 114 OR _id = 245")
                // Row 114 is updated three times with different prefixes, and each replace touches
                // only its own prefix.
                database.execSQL("update rule set description = replace(description,'href=\"/guidance/the-highway-code/road-markings', 'href=\"https://www.gov.uk/guidance/the-highway-code/road-markings') where _id = 114")
                database.execSQL("update rule set description = replace(description,'href=\"/guidance/the-highway-code/vehicle-markings', 'href=\"https://www.gov.uk/guidance/the-highway-code/vehicle-markings') where _id = 114")
                database.execSQL("update rule set description = replace(description,'href=\"/guidance/the-highway-code/other-information#reading', 'href=\"https://www.gov.uk/guidance/the-highway-code/other-information#reading') where _id = 129")
                database.execSQL("update rule set description = replace(description,'href=\"/guidance/the-highway-code/rules-for-users-of-powered-wheelchairs-and-mobility-scooters-36-to-46#rule36', 'href=\"https://www.gov.uk/guidance/the-highway-code/rules-for-users-of-powered-wheelchairs-and-mobility-scooters-36-to-46#rule36') where _id = 258")
                database.execSQL("update rule set description = replace(description,'href=\"/guidance/the-highway-code/breakdowns-and-incidents-274-to-287#rule275', 'href=\"https://www.gov.uk/guidance/the-highway-code/breakdowns-and-incidents-274-to-287#rule275') where _id = 282")
            }
            else -> {
                // This statement has no IF NOT EXISTS, so it throws if the table is already
                // present.
                database.execSQL("""
                    CREATE TABLE user_question_for_count (
                        question_id INTEGER PRIMARY KEY NOT NULL,
                        seen INTEGER NOT NULL,
                        FOREIGN KEY (question_id) REFERENCES question(id) ON DELETE NO ACTION ON UPDATE NO ACTION
                    )
                    """.trimIndent())
            }
        }
    }
}
