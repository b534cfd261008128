/*
 * Describes one SQLite schema of twenty-one tables to Room, which calls the hooks here when a
 * database is created, opened, migrated or checked. createAllTables() runs the table and index DDL
 * and stores the identity hash in room_master_table. onOpen() enables foreign keys on each
 * connection before passing it to the owning database's invalidation tracker. onValidateSchema()
 * rebuilds each table's expected TableInfo and compares it with what the live connection reports.
 * The only instance state is the database reference; the two static helpers build foreign-key sets
 * and join failure messages.
 */
package app.db.schema;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import uk.syroza.db.AppDatabase_Impl;

/**
 * Describes the expected database layout for AppDatabase_Impl. createAllTables() creates it,
 * dropAllTables() drops it, and onValidateSchema() checks an opened database against it table by
 * table. The DDL strings in createAllTables() and the expected descriptions in onValidateSchema()
 * mirror each other, so any column, key or index changed in one must be changed identically in the
 * other.
 */
public final class DatabaseSchemaCallback extends RoomOpenDelegate {
    /**
     * Held so onOpen() can pass each opened connection to this database's invalidation tracker; no
     * other method in this class reads it.
     */
    public final AppDatabase_Impl database;

    /**
     * Passes schema version 5 and two identity hashes up to RoomOpenDelegate, then stores the
     * owning database; no connection is touched during construction.
     */
    public DatabaseSchemaCallback(AppDatabase_Impl database) {
        // The first string passed here is the same literal that createAllTables() writes into
        // room_master_table. If one is edited, the other must be edited to match.
        super(5, "d1dea84dbab43545082f163a337bc28c", "6706bbbe94dc6ecc1b880cc57291a590");
        this.database = database;
    }

    /**
     * Runs its statements one after another on the given connection. Every CREATE uses IF NOT
     * EXISTS, so an existing table of the same name is skipped rather than raising an error, even
     * when its layout differs; onValidateSchema() is what detects such a table. Some tables are
     * created before the tables they reference, for example exam_question before question. SQLite
     * accepts this because a foreign key's parent table is only looked up when rows are written or
     * deleted while enforcement is on.
     */
    @Override
    public final void createAllTables(SQLiteConnection queryDatabase) {
        // An INTEGER PRIMARY KEY column is an alias for the rowid, so an insert that leaves id out
        // gets the next id. AUTOINCREMENT keeps ids from deleted rows from being handed out again.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `accident_report` (`date` INTEGER NOT NULL, `serialized_data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Non-unique single-column index on date. Its column and uniqueness must stay the same as
        // the TableInfo.Index that onValidateSchema() expects for this table.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_accident_report_date` ON `accident_report` (`date`)");
        // id is both the primary key and a reference to question(id), so each question appears
        // here at most once. With enforcement on, an id that has no matching question row is
        // rejected. choice is the only column that may hold NULL.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `exam_question` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `choice` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Not unique, so two rows may hold the same position value.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_exam_question_position` ON `exam_question` (`position` ASC)");
        // Uses the same AUTOINCREMENT id pattern as accident_report. vehicle_type, result and
        // timestamp are all required.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `exam_hazard_history` (`vehicle_type` INTEGER NOT NULL, `result` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Non-unique, so several history rows may share one timestamp.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_exam_hazard_history_timestamp` ON `exam_hazard_history` (`timestamp`)");
        // _id is the primary key and has no AUTOINCREMENT. is_read is stored as an INTEGER because
        // SQLite has no boolean type, and validation expects INTEGER for it as well.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `guide` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `pdf_file_name` TEXT NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Keyed by the hazard_video id it references, so each video appears at most once. The
        // table has no secondary index, which is why validation expects an empty index set for it.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `hazard_exam_video` (`id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // score_step is REAL; completed_percentage in road_signs_category is the only other REAL
        // column in this schema. dvsa_category is the one nullable column in this table.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `hazard_video` (`id` INTEGER NOT NULL, `clip_name` TEXT NOT NULL, `file_name` TEXT NOT NULL, `score_start` INTEGER NOT NULL, `score_step` REAL NOT NULL, `category` INTEGER NOT NULL, `dvsa_category` INTEGER, `size` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each category column gets its own index. Rows whose dvsa_category is NULL are still
        // entered in that column's index.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_hazard_video_category` ON `hazard_video` (`category`)");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_hazard_video_dvsa_category` ON `hazard_video` (`dvsa_category`)");
        // category_id has no FOREIGN KEY clause, so SQLite does not check its values against any
        // other table. Validation accordingly expects an empty foreign-key set for road_sign.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `road_sign` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `image_file_name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_road_sign_category_id` ON `road_sign` (`category_id`)");
        // Every row needs a completed_percentage value because of NOT NULL. The table has no index
        // besides its primary key.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `road_signs_category` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `completed_percentage` REAL NOT NULL, PRIMARY KEY(`_id`))");
        // Like road_sign.category_id, rules_topic_id is a plain integer with no foreign-key
        // clause; the next statement indexes it.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `rule` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `rules_topic_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_rule_rules_topic_id` ON `rule` (`rules_topic_id`)");
        // image, from_rule, to_rule and parent_topic_id may be NULL, while has_subtopics and type
        // are required. parent_topic_id has no FOREIGN KEY clause.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `rule_topic` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `from_rule` INTEGER, `to_rule` INTEGER, `has_subtopics` INTEGER NOT NULL, `parent_topic_id` INTEGER, `type` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Two single-column indexes follow, one on type and one on parent_topic_id.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_rule_topic_type` ON `rule_topic` (`type`)");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_rule_topic_parent_topic_id` ON `rule_topic` (`parent_topic_id`)");
        // Both references use ON DELETE CASCADE. Deleting a test_session row or a user_question
        // row removes its session_question rows, but only on connections where onOpen() has turned
        // foreign-key enforcement on.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `session_question` (`session_id` INTEGER NOT NULL, `user_question_id` INTEGER NOT NULL, `choice` INTEGER, `question_index` INTEGER NOT NULL, PRIMARY KEY(`session_id`, `user_question_id`), FOREIGN KEY(`session_id`) REFERENCES `test_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_question_id`) REFERENCES `user_question`(`question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Covers the same columns, in the same order, as the composite primary key, so any pair it
        // rejects the key already rejects. Validation expects this index as UNIQUE, so it must be
        // kept or removed in both places together.
        SQLite.execSQL(queryDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_question_session_id_user_question_id` ON `session_question` (`session_id`, `user_question_id`)");
        // The composite key leads with session_id, so lookups by user_question_id alone have no
        // other index to use. That includes the child-row search SQLite runs for the cascade when
        // a user_question row is deleted.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_session_question_user_question_id` ON `session_question` (`user_question_id`)");
        // Not unique, so the same question_index value may occur more than once.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_session_question_question_index` ON `session_question` (`question_index`)");
        // The composite primary key allows one row per (category, topic) pair. Storing a new best
        // result for a pair that is already present needs an update or a replace; a plain insert
        // fails.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `theory_best_result` (`category` INTEGER NOT NULL, `topic` INTEGER NOT NULL, `highest_score` INTEGER NOT NULL, `highest_passed_count` INTEGER NOT NULL, PRIMARY KEY(`category`, `topic`))");
        // Rows inserted without `is_finished` or `is_resumable` get 0 and 1 respectively.
        // onValidateSchema() expects these defaults as the strings "0" and "1".
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `test_session` (`topic` INTEGER NOT NULL, `category` INTEGER NOT NULL, `show_correct_answer` INTEGER NOT NULL, `type` INTEGER NOT NULL, `question_count` INTEGER, `position` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `is_resumable` INTEGER NOT NULL DEFAULT 1)");
        // Allows at most one test_session row for each (topic, category) pair. An insert for a
        // pair already present fails unless a conflict clause resolves it.
        SQLite.execSQL(queryDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS `index_test_session_topic_category` ON `test_session` (`topic`, `category`)");
        // question_id is both the primary key and a reference to question(id), giving at most one
        // row per question. session_question's cascade key points at this column; SQLite requires
        // a parent key to be a primary key or carry a unique index, and the PRIMARY KEY here meets
        // that. passed may be NULL.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `user_question` (`question_id` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `flagged` INTEGER NOT NULL, `passed` INTEGER, `attempts` INTEGER NOT NULL, `is_smart_study_eligible` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`question_id`), FOREIGN KEY(`question_id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Keeps only question_id and seen. It uses the same one-row-per-question key and the same
        // reference to question(id) as user_question.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `user_question_for_count` (`question_id` INTEGER NOT NULL, `seen` INTEGER NOT NULL, PRIMARY KEY(`question_id`), FOREIGN KEY(`question_id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // One row per hazard_video id. An insert that omits score stores 0, which validation
        // expects as the default text "0".
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `practice_hazard_result` (`id` INTEGER NOT NULL, `score` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Non-unique index on score.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_practice_hazard_result_score` ON `practice_hazard_result` (`score`)");
        // Unlike practice_hazard_result, each row here has its own AUTOINCREMENT id and reaches
        // the video through hazard_id, so one video can have many history rows.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `practice_hazard_history` (`vehicle_type` INTEGER NOT NULL, `hazard_id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`hazard_id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_practice_hazard_history_timestamp` ON `practice_hazard_history` (`timestamp`)");
        // Indexing hazard_id also gives SQLite an index for the child-row check it runs when a
        // hazard_video row is deleted while enforcement is on.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_practice_hazard_history_hazard_id` ON `practice_hazard_history` (`hazard_id`)");
        // id is the AUTOINCREMENT key. The TEXT question_id column has no unique constraint, so
        // two rows may share the same text. question_video may be NULL, and a NULL value passes
        // the foreign-key check without a matching question_video row.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `question_id` TEXT NOT NULL, `category` INTEGER NOT NULL, `question_topic` INTEGER NOT NULL, `correct_choice` INTEGER NOT NULL DEFAULT 0, `question_text` TEXT NOT NULL, `question_type` TEXT NOT NULL, `answer_a` TEXT, `answer_b` TEXT, `answer_c` TEXT, `answer_d` TEXT, `question_explanation` TEXT, `question_image` TEXT, `answer_image_a` TEXT, `answer_image_b` TEXT, `answer_image_c` TEXT, `answer_image_d` TEXT, `question_video` INTEGER, FOREIGN KEY(`question_video`) REFERENCES `question_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Two single-column indexes follow, on category and on the question_video reference.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_question_category` ON `question` (`category`)");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_question_question_video` ON `question` (`question_video`)");
        // Parent table for question.question_video. Its id is an INTEGER PRIMARY KEY without
        // AUTOINCREMENT.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `question_video` (`id` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `size` INTEGER NOT NULL, `video_title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // topic is the only nullable column; the other columns are required.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `theory_test_history` (`vehicle_type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `test_type` INTEGER NOT NULL, `topic` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Two non-unique indexes follow, on timestamp and on test_type.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_theory_test_history_timestamp` ON `theory_test_history` (`timestamp`)");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_theory_test_history_test_type` ON `theory_test_history` (`test_type`)");
        // The primary key spans all three columns in the order category, topic, position. The same
        // (category, topic) pair may therefore appear at several positions; only an exact repeat
        // of all three values is rejected.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS `topic_order` (`topic` INTEGER NOT NULL, `category` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`category`, `topic`, `position`))");
        // Each of the three key columns also gets its own single-column index.
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_topic_order_topic` ON `topic_order` (`topic`)");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_topic_order_category` ON `topic_order` (`category`)");
        SQLite.execSQL(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_topic_order_position` ON `topic_order` (`position`)");
        // Room reads identity_hash from this table when it opens a database and compares it with
        // this delegate's hash.
        SQLite.execSQL(queryDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. Running createAllTables() again
        // overwrites the stored hash instead of adding a second row.
        SQLite.execSQL(queryDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1dea84dbab43545082f163a337bc28c')");
    }

    /**
     * Drops every table that createAllTables() creates. SQLite removes each table's indexes along with it.
     * room_master_table is not dropped here.
     */
    @Override
    public final void dropAllTables(SQLiteConnection queryDatabase) {
        // Each statement uses IF EXISTS, so a table that is already gone is skipped rather than
        // raising an error.
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `accident_report`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `exam_question`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `exam_hazard_history`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `guide`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `hazard_exam_video`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `hazard_video`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `road_sign`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `road_signs_category`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `rule`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `rule_topic`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `session_question`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `theory_best_result`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `test_session`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `user_question`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `user_question_for_count`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `practice_hazard_result`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `practice_hazard_history`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `question`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `question_video`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `theory_test_history`");
        SQLite.execSQL(queryDatabase, "DROP TABLE IF EXISTS `topic_order`");
    }

    /**
     * Empty, so this hook does no work beyond what createAllTables() does.
     */
    @Override
    public final void onCreate(SQLiteConnection queryDatabase) {
    }

    /**
     * Foreign-key enforcement is switched on before the connection is passed to the invalidation
     * tracker. That order ensures the work done there runs with references already checked.
     */
    @Override
    public final void onOpen(SQLiteConnection queryDatabase) {
        // foreign_keys is a per-connection setting and is off by default in SQLite, so it must be
        // set on every opened connection. Without it, every foreign-key check and action in the
        // DDL would be skipped.
        SQLite.execSQL(queryDatabase, "PRAGMA foreign_keys = ON");
        // Hands the connection to the owning database so it can set up change tracking for the
        // tables defined here.
        this.database.initInvalidationTracker(queryDatabase);
    }

    /**
     * Empty: nothing runs after migrations finish.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection queryDatabase) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection queryDatabase) {
        // Removes any sync triggers Room keeps for FTS tables before migration statements run, so
        // those statements do not fire them. None of the tables created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(queryDatabase);
    }

    /**
     * Builds the expected description of each table and compares it with what TableInfo.read reads from the
     * open database. The first table that differs ends the check with a false result and an
     * "Expected / Found" message naming that table; later tables are not examined. If every table
     * matches, the result carries a null message and true.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection queryDatabase) {
        // Each HashMap's initial capacity equals that table's column count, for example 18 for
        // question. It only sizes the map and does not affect the comparison.
        HashMap hashMap = new HashMap(3);
        // Each TableInfo.Column gives the name and declared type, true when the DDL says NOT NULL,
        // the column's place in the PRIMARY KEY clause (0 for columns outside it), the DEFAULT
        // text or null, and CREATED_FROM_ENTITY (1).
        hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        // serialized_data is required TEXT with no default, the same as in the DDL.
        hashMap.put("serialized_data", new TableInfo.Column("serialized_data", "TEXT", true, 0, null, 1));
        // putAndCreateSet stores the last column in the map and returns the set that the
        // foreign keys go into. Its trailing number equals how many foreign keys are added to that
        // set afterwards: 0 here, 1 for exam_question, 2 for session_question.
        HashSet hashSet = putAndCreateSet(hashMap, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
        // Sized for accident_report's single index.
        HashSet hashSet2 = new HashSet(1);
        // The TableInfo.Index arguments are the index name, whether it is UNIQUE, the column list and one sort
        // order per column. The DDL gives ASC only for index_exam_question_position, yet every
        // entry here expects "ASC" because that is SQLite's default order.
        hashSet2.add(new TableInfo.Index("index_accident_report_date", false, Arrays.asList(new String[]{"date"}), Arrays.asList(new String[]{"ASC"})));
        // The expected description combines the table name, the column map, the foreign-key set
        // and the index set. The comparison below uses equals(), so a difference in any of these
        // parts can end the check.
        TableInfo accidentReport = new TableInfo("accident_report", hashMap, hashSet, hashSet2);
        // Reads this table's current columns, foreign keys and indexes from the open connection. A
        // table that does not exist reads back with no columns and so fails the comparison.
        TableInfo foundAccidentReport = TableInfo.read(queryDatabase, "accident_report");
        // On a mismatch, both descriptions go into the message through their toString(), joined by
        // concatWithObjects(). The class name in parentheses is only text in the message.
        if (!accidentReport.equals(foundAccidentReport)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("accident_report(uk.syroza.db.entities.AccidentReport).\n Expected:\n", accidentReport, "\n Found:\n", foundAccidentReport));
        }
        HashMap hashMap2 = new HashMap(3);
        // id has primary-key position 1 and is also the local column of the foreign key added
        // below, matching the DDL where it is both.
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = putAndCreateSet(hashMap2, "choice", new TableInfo.Column("choice", "INTEGER", false, 0, null, 1), 1);
        // The TableInfo.ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE action,
        // the local columns and the referenced columns. Compare the session_question entries,
        // where "CASCADE" comes second to match ON DELETE CASCADE.
        hashSet3.add(new TableInfo.ForeignKey("question", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"id"})));
        // exam_question has one index, the one declared with an explicit ASC.
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new TableInfo.Index("index_exam_question_position", false, Arrays.asList(new String[]{"position"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo examQuestion = new TableInfo("exam_question", hashMap2, hashSet3, hashSet4);
        TableInfo foundExamQuestion = TableInfo.read(queryDatabase, "exam_question");
        if (!examQuestion.equals(foundExamQuestion)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("exam_question(uk.syroza.db.entities.ExamQuestion).\n Expected:\n", examQuestion, "\n Found:\n", foundExamQuestion));
        }
        // Four columns, no foreign keys and one index. id, with key position 1, is the
        // AUTOINCREMENT key.
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("vehicle_type", new TableInfo.Column("vehicle_type", "INTEGER", true, 0, null, 1));
        hashMap3.put("result", new TableInfo.Column("result", "INTEGER", true, 0, null, 1));
        hashMap3.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = putAndCreateSet(hashMap3, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new TableInfo.Index("index_exam_hazard_history_timestamp", false, Arrays.asList(new String[]{"timestamp"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo examHazardHistory = new TableInfo("exam_hazard_history", hashMap3, hashSet5, hashSet6);
        TableInfo foundExamHazardHistory = TableInfo.read(queryDatabase, "exam_hazard_history");
        if (!examHazardHistory.equals(foundExamHazardHistory)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("exam_hazard_history(uk.syroza.db.entities.ExamHazardHistory).\n Expected:\n", examHazardHistory, "\n Found:\n", foundExamHazardHistory));
        }
        // guide has no foreign keys and no secondary indexes, so both sets are empty. An empty
        // expected set fails the comparison if the database holds such an entry for this table.
        HashMap hashMap4 = new HashMap(4);
        hashMap4.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap4.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap4.put("pdf_file_name", new TableInfo.Column("pdf_file_name", "TEXT", true, 0, null, 1));
        HashSet hashSet7 = putAndCreateSet(hashMap4, "is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo guide = new TableInfo("guide", hashMap4, hashSet7, hashSet8);
        TableInfo foundGuide = TableInfo.read(queryDatabase, "guide");
        if (!guide.equals(foundGuide)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("guide(uk.syroza.db.entities.Guide).\n Expected:\n", guide, "\n Found:\n", foundGuide));
        }
        // id has key position 1 and is also the foreign key to hazard_video; no indexes are
        // expected.
        HashMap hashMap5 = new HashMap(3);
        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        HashSet hashSet9 = putAndCreateSet(hashMap5, "position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1), 1);
        hashSet9.add(new TableInfo.ForeignKey("hazard_video", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"id"})));
        HashSet hazardExamVideoIndices = new HashSet(0);
        TableInfo hazardExamVideo = new TableInfo("hazard_exam_video", hashMap5, hashSet9, hazardExamVideoIndices);
        TableInfo foundHazardExamVideo = TableInfo.read(queryDatabase, "hazard_exam_video");
        if (!hazardExamVideo.equals(foundHazardExamVideo)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("hazard_exam_video(uk.syroza.db.entities.HazardExamVideo).\n Expected:\n", hazardExamVideo, "\n Found:\n", foundHazardExamVideo));
        }
        // Eight columns. dvsa_category is the only one with notNull false, matching the only
        // nullable column in the DDL.
        HashMap hashMap6 = new HashMap(8);
        hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("clip_name", new TableInfo.Column("clip_name", "TEXT", true, 0, null, 1));
        hashMap6.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        hashMap6.put("score_start", new TableInfo.Column("score_start", "INTEGER", true, 0, null, 1));
        hashMap6.put("score_step", new TableInfo.Column("score_step", "REAL", true, 0, null, 1));
        hashMap6.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        hashMap6.put("dvsa_category", new TableInfo.Column("dvsa_category", "INTEGER", false, 0, null, 1));
        HashSet hashSet10 = putAndCreateSet(hashMap6, "size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1), 0);
        // Two indexes are expected, one for each category column.
        HashSet hashSet11 = new HashSet(2);
        hashSet11.add(new TableInfo.Index("index_hazard_video_category", false, Arrays.asList(new String[]{"category"}), Arrays.asList(new String[]{"ASC"})));
        hashSet11.add(new TableInfo.Index("index_hazard_video_dvsa_category", false, Arrays.asList(new String[]{"dvsa_category"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo hazardVideo = new TableInfo("hazard_video", hashMap6, hashSet10, hashSet11);
        TableInfo foundHazardVideo = TableInfo.read(queryDatabase, "hazard_video");
        if (!hazardVideo.equals(foundHazardVideo)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("hazard_video(uk.syroza.db.entities.HazardVideo).\n Expected:\n", hazardVideo, "\n Found:\n", foundHazardVideo));
        }
        // Five columns with _id as the key. There are no foreign keys and one index, on
        // category_id.
        HashMap hashMap7 = new HashMap(5);
        hashMap7.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap7.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap7.put("image_file_name", new TableInfo.Column("image_file_name", "TEXT", true, 0, null, 1));
        HashSet hashSet12 = putAndCreateSet(hashMap7, "category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet13 = new HashSet(1);
        hashSet13.add(new TableInfo.Index("index_road_sign_category_id", false, Arrays.asList(new String[]{"category_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo roadSign = new TableInfo("road_sign", hashMap7, hashSet12, hashSet13);
        TableInfo foundRoadSign = TableInfo.read(queryDatabase, "road_sign");
        if (!roadSign.equals(foundRoadSign)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("road_sign(uk.syroza.db.entities.RoadSign).\n Expected:\n", roadSign, "\n Found:\n", foundRoadSign));
        }
        // Three columns with completed_percentage as REAL. No foreign keys or indexes are
        // expected.
        HashMap hashMap8 = new HashMap(3);
        hashMap8.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        HashSet eldaTixCategoryForeignKeys = putAndCreateSet(hashMap8, "completed_percentage", new TableInfo.Column("completed_percentage", "REAL", true, 0, null, 1), 0);
        HashSet eldaTixCategoryIndices = new HashSet(0);
        TableInfo eldaTixCategory = new TableInfo("road_signs_category", hashMap8, eldaTixCategoryForeignKeys, eldaTixCategoryIndices);
        TableInfo foundEldaTixCategory = TableInfo.read(queryDatabase, "road_signs_category");
        if (!eldaTixCategory.equals(foundEldaTixCategory)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("road_signs_category(uk.syroza.db.entities.RoadSingsCategory).\n Expected:\n", eldaTixCategory, "\n Found:\n", foundEldaTixCategory));
        }
        // Five columns, all required. There are no foreign keys and one index, on rules_topic_id.
        HashMap hashMap9 = new HashMap(5);
        hashMap9.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap9.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap9.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap9.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        HashSet hashSet14 = putAndCreateSet(hashMap9, "rules_topic_id", new TableInfo.Column("rules_topic_id", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet15 = new HashSet(1);
        hashSet15.add(new TableInfo.Index("index_rule_rules_topic_id", false, Arrays.asList(new String[]{"rules_topic_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo rule = new TableInfo("rule", hashMap9, hashSet14, hashSet15);
        TableInfo foundRule = TableInfo.read(queryDatabase, "rule");
        if (!rule.equals(foundRule)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("rule(uk.syroza.db.entities.Rule).\n Expected:\n", rule, "\n Found:\n", foundRule));
        }
        // Eight columns, four of which are nullable: image, from_rule, to_rule and
        // parent_topic_id.
        HashMap hashMap10 = new HashMap(8);
        hashMap10.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        hashMap10.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap10.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        hashMap10.put("from_rule", new TableInfo.Column("from_rule", "INTEGER", false, 0, null, 1));
        hashMap10.put("to_rule", new TableInfo.Column("to_rule", "INTEGER", false, 0, null, 1));
        hashMap10.put("has_subtopics", new TableInfo.Column("has_subtopics", "INTEGER", true, 0, null, 1));
        hashMap10.put("parent_topic_id", new TableInfo.Column("parent_topic_id", "INTEGER", false, 0, null, 1));
        HashSet hashSet16 = putAndCreateSet(hashMap10, "type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1), 0);
        // Two indexes are expected, on type and on parent_topic_id.
        HashSet hashSet17 = new HashSet(2);
        hashSet17.add(new TableInfo.Index("index_rule_topic_type", false, Arrays.asList(new String[]{"type"}), Arrays.asList(new String[]{"ASC"})));
        hashSet17.add(new TableInfo.Index("index_rule_topic_parent_topic_id", false, Arrays.asList(new String[]{"parent_topic_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo ruleTopic = new TableInfo("rule_topic", hashMap10, hashSet16, hashSet17);
        TableInfo foundRuleTopic = TableInfo.read(queryDatabase, "rule_topic");
        if (!ruleTopic.equals(foundRuleTopic)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("rule_topic(uk.syroza.db.entities.RuleTopic).\n Expected:\n", ruleTopic, "\n Found:\n", foundRuleTopic));
        }
        // The two key columns get positions 1 and 2, following the order in PRIMARY
        // KEY(session_id, user_question_id). Swapping the numbers would not match what
        // TableInfo.read reports for that clause.
        HashMap hashMap11 = new HashMap(4);
        hashMap11.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, 1));
        hashMap11.put("user_question_id", new TableInfo.Column("user_question_id", "INTEGER", true, 2, null, 1));
        hashMap11.put("choice", new TableInfo.Column("choice", "INTEGER", false, 0, null, 1));
        HashSet hashSet18 = putAndCreateSet(hashMap11, "question_index", new TableInfo.Column("question_index", "INTEGER", true, 0, null, 1), 2);
        hashSet18.add(new TableInfo.ForeignKey("test_session", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"session_id"}), Arrays.asList(new String[]{"id"})));
        hashSet18.add(new TableInfo.ForeignKey("user_question", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"user_question_id"}), Arrays.asList(new String[]{"question_id"})));
        // Three indexes are expected, one of them unique.
        HashSet hashSet19 = new HashSet(3);
        // true marks this index UNIQUE, matching CREATE UNIQUE INDEX in createAllTables().
        hashSet19.add(new TableInfo.Index("index_session_question_session_id_user_question_id", true, Arrays.asList(new String[]{"session_id", "user_question_id"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        hashSet19.add(new TableInfo.Index("index_session_question_user_question_id", false, Arrays.asList(new String[]{"user_question_id"}), Arrays.asList(new String[]{"ASC"})));
        hashSet19.add(new TableInfo.Index("index_session_question_question_index", false, Arrays.asList(new String[]{"question_index"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo sessionQuestion = new TableInfo("session_question", hashMap11, hashSet18, hashSet19);
        TableInfo foundSessionQuestion = TableInfo.read(queryDatabase, "session_question");
        if (!sessionQuestion.equals(foundSessionQuestion)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("session_question(uk.syroza.db.entities.SessionQuestion).\n Expected:\n", sessionQuestion, "\n Found:\n", foundSessionQuestion));
        }
        // Two-column key with category at position 1 and topic at position 2. No foreign keys or
        // indexes are expected.
        HashMap hashMap12 = new HashMap(4);
        hashMap12.put("category", new TableInfo.Column("category", "INTEGER", true, 1, null, 1));
        hashMap12.put("topic", new TableInfo.Column("topic", "INTEGER", true, 2, null, 1));
        hashMap12.put("highest_score", new TableInfo.Column("highest_score", "INTEGER", true, 0, null, 1));
        HashSet theoryBestResultForeignKeys = putAndCreateSet(hashMap12, "highest_passed_count", new TableInfo.Column("highest_passed_count", "INTEGER", true, 0, null, 1), 0);
        HashSet theoryBestResultIndices = new HashSet(0);
        TableInfo theoryBestResult = new TableInfo("theory_best_result", hashMap12, theoryBestResultForeignKeys, theoryBestResultIndices);
        TableInfo foundTheoryBestResult = TableInfo.read(queryDatabase, "theory_best_result");
        if (!theoryBestResult.equals(foundTheoryBestResult)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("theory_best_result(uk.syroza.db.entities.TheoryBestResult).\n Expected:\n", theoryBestResult, "\n Found:\n", foundTheoryBestResult));
        }
        // Nine columns. Three carry default text, each matching a DEFAULT clause in the DDL:
        // is_finished "0", id "0" and is_resumable "1".
        HashMap hashMap13 = new HashMap(9);
        hashMap13.put("topic", new TableInfo.Column("topic", "INTEGER", true, 0, null, 1));
        hashMap13.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        hashMap13.put("show_correct_answer", new TableInfo.Column("show_correct_answer", "INTEGER", true, 0, null, 1));
        hashMap13.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap13.put("question_count", new TableInfo.Column("question_count", "INTEGER", false, 0, null, 1));
        hashMap13.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        hashMap13.put("is_finished", new TableInfo.Column("is_finished", "INTEGER", true, 0, "0", 1));
        // id keeps the default "0" because the DDL declares DEFAULT 0 on it; removing the default
        // in only one of the two places would fail validation.
        hashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", 1));
        HashSet hashSet20 = putAndCreateSet(hashMap13, "is_resumable", new TableInfo.Column("is_resumable", "INTEGER", true, 0, "1", 1), 0);
        HashSet hashSet21 = new HashSet(1);
        // true here corresponds to the UNIQUE index on (topic, category) created in createAllTables().
        hashSet21.add(new TableInfo.Index("index_test_session_topic_category", true, Arrays.asList(new String[]{"topic", "category"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableInfo testSession = new TableInfo("test_session", hashMap13, hashSet20, hashSet21);
        TableInfo foundTestSession = TableInfo.read(queryDatabase, "test_session");
        if (!testSession.equals(foundTestSession)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("test_session(uk.syroza.db.entities.TestSession).\n Expected:\n", testSession, "\n Found:\n", foundTestSession));
        }
        // Six columns. is_smart_study_eligible expects the default "0", and passed is the only
        // nullable column.
        HashMap hashMap14 = new HashMap(6);
        hashMap14.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, 1));
        hashMap14.put("seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1));
        hashMap14.put("flagged", new TableInfo.Column("flagged", "INTEGER", true, 0, null, 1));
        hashMap14.put("passed", new TableInfo.Column("passed", "INTEGER", false, 0, null, 1));
        hashMap14.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, 1));
        HashSet hashSet22 = putAndCreateSet(hashMap14, "is_smart_study_eligible", new TableInfo.Column("is_smart_study_eligible", "INTEGER", true, 0, "0", 1), 1);
        hashSet22.add(new TableInfo.ForeignKey("question", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"question_id"}), Arrays.asList(new String[]{"id"})));
        HashSet userQuestionIndices = new HashSet(0);
        TableInfo userQuestion = new TableInfo("user_question", hashMap14, hashSet22, userQuestionIndices);
        TableInfo foundUserQuestion = TableInfo.read(queryDatabase, "user_question");
        if (!userQuestion.equals(foundUserQuestion)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("user_question(uk.syroza.db.entities.UserQuestion).\n Expected:\n", userQuestion, "\n Found:\n", foundUserQuestion));
        }
        // Two columns and one foreign key to question(id); no indexes are expected.
        HashMap hashMap15 = new HashMap(2);
        hashMap15.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, 1));
        HashSet hashSet23 = putAndCreateSet(hashMap15, "seen", new TableInfo.Column("seen", "INTEGER", true, 0, null, 1), 1);
        hashSet23.add(new TableInfo.ForeignKey("question", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"question_id"}), Arrays.asList(new String[]{"id"})));
        HashSet userQuestionForCountIndices = new HashSet(0);
        TableInfo userQuestionForCount = new TableInfo("user_question_for_count", hashMap15, hashSet23, userQuestionForCountIndices);
        TableInfo foundUserQuestionForCount = TableInfo.read(queryDatabase, "user_question_for_count");
        if (!userQuestionForCount.equals(foundUserQuestionForCount)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("user_question_for_count(uk.syroza.db.entities.UserPracticeQuestionForCount).\n Expected:\n", userQuestionForCount, "\n Found:\n", foundUserQuestionForCount));
        }
        // score expects the default "0". id is both the key and the foreign key to hazard_video.
        HashMap hashMap16 = new HashMap(2);
        hashMap16.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        HashSet hashSet24 = putAndCreateSet(hashMap16, "score", new TableInfo.Column("score", "INTEGER", true, 0, "0", 1), 1);
        hashSet24.add(new TableInfo.ForeignKey("hazard_video", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"id"})));
        HashSet hashSet25 = new HashSet(1);
        hashSet25.add(new TableInfo.Index("index_practice_hazard_result_score", false, Arrays.asList(new String[]{"score"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo practiceHazardResult = new TableInfo("practice_hazard_result", hashMap16, hashSet24, hashSet25);
        TableInfo foundPracticeHazardResult = TableInfo.read(queryDatabase, "practice_hazard_result");
        if (!practiceHazardResult.equals(foundPracticeHazardResult)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("practice_hazard_result(uk.syroza.db.entities.PracticeHazardResult).\n Expected:\n", practiceHazardResult, "\n Found:\n", foundPracticeHazardResult));
        }
        // The foreign key is on hazard_id rather than on the key, so id has key position 1 while
        // hazard_id has 0.
        HashMap hashMap17 = new HashMap(5);
        hashMap17.put("vehicle_type", new TableInfo.Column("vehicle_type", "INTEGER", true, 0, null, 1));
        hashMap17.put("hazard_id", new TableInfo.Column("hazard_id", "INTEGER", true, 0, null, 1));
        hashMap17.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
        hashMap17.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        HashSet hashSet26 = putAndCreateSet(hashMap17, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 1);
        hashSet26.add(new TableInfo.ForeignKey("hazard_video", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"hazard_id"}), Arrays.asList(new String[]{"id"})));
        HashSet hashSet27 = new HashSet(2);
        hashSet27.add(new TableInfo.Index("index_practice_hazard_history_timestamp", false, Arrays.asList(new String[]{"timestamp"}), Arrays.asList(new String[]{"ASC"})));
        hashSet27.add(new TableInfo.Index("index_practice_hazard_history_hazard_id", false, Arrays.asList(new String[]{"hazard_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo practiceHazardHistory = new TableInfo("practice_hazard_history", hashMap17, hashSet26, hashSet27);
        TableInfo foundPracticeHazardHistory = TableInfo.read(queryDatabase, "practice_hazard_history");
        if (!practiceHazardHistory.equals(foundPracticeHazardHistory)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("practice_hazard_history(uk.syroza.db.entities.PracticeHazardHistory).\n Expected:\n", practiceHazardHistory, "\n Found:\n", foundPracticeHazardHistory));
        }
        // Eighteen columns. id and correct_choice carry the default "0", and eleven columns are
        // nullable: four answers, the explanation, the question image, four answer images and the
        // video reference.
        HashMap hashMap18 = new HashMap(18);
        hashMap18.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "0", 1));
        hashMap18.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 0, null, 1));
        hashMap18.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, 1));
        hashMap18.put("question_topic", new TableInfo.Column("question_topic", "INTEGER", true, 0, null, 1));
        hashMap18.put("correct_choice", new TableInfo.Column("correct_choice", "INTEGER", true, 0, "0", 1));
        hashMap18.put("question_text", new TableInfo.Column("question_text", "TEXT", true, 0, null, 1));
        hashMap18.put("question_type", new TableInfo.Column("question_type", "TEXT", true, 0, null, 1));
        hashMap18.put("answer_a", new TableInfo.Column("answer_a", "TEXT", false, 0, null, 1));
        hashMap18.put("answer_b", new TableInfo.Column("answer_b", "TEXT", false, 0, null, 1));
        hashMap18.put("answer_c", new TableInfo.Column("answer_c", "TEXT", false, 0, null, 1));
        hashMap18.put("answer_d", new TableInfo.Column("answer_d", "TEXT", false, 0, null, 1));
        hashMap18.put("question_explanation", new TableInfo.Column("question_explanation", "TEXT", false, 0, null, 1));
        hashMap18.put("question_image", new TableInfo.Column("question_image", "TEXT", false, 0, null, 1));
        hashMap18.put("answer_image_a", new TableInfo.Column("answer_image_a", "TEXT", false, 0, null, 1));
        hashMap18.put("answer_image_b", new TableInfo.Column("answer_image_b", "TEXT", false, 0, null, 1));
        hashMap18.put("answer_image_c", new TableInfo.Column("answer_image_c", "TEXT", false, 0, null, 1));
        hashMap18.put("answer_image_d", new TableInfo.Column("answer_image_d", "TEXT", false, 0, null, 1));
        HashSet hashSet28 = putAndCreateSet(hashMap18, "question_video", new TableInfo.Column("question_video", "INTEGER", false, 0, null, 1), 1);
        // The referenced table and the local column share the name question_video. The first
        // argument names the table; the first list names the local column.
        hashSet28.add(new TableInfo.ForeignKey("question_video", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"question_video"}), Arrays.asList(new String[]{"id"})));
        HashSet hashSet29 = new HashSet(2);
        hashSet29.add(new TableInfo.Index("index_question_category", false, Arrays.asList(new String[]{"category"}), Arrays.asList(new String[]{"ASC"})));
        hashSet29.add(new TableInfo.Index("index_question_question_video", false, Arrays.asList(new String[]{"question_video"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo questionIn = new TableInfo("question", hashMap18, hashSet28, hashSet29);
        TableInfo foundQuestionIn = TableInfo.read(queryDatabase, "question");
        if (!questionIn.equals(foundQuestionIn)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("question(uk.syroza.db.entities.QuestionIn).\n Expected:\n", questionIn, "\n Found:\n", foundQuestionIn));
        }
        // Four columns, all required, with id as the key. No foreign keys or indexes are expected.
        HashMap hashMap19 = new HashMap(4);
        hashMap19.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap19.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        hashMap19.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        HashSet questionVideoForeignKeys = putAndCreateSet(hashMap19, "video_title", new TableInfo.Column("video_title", "TEXT", true, 0, null, 1), 0);
        HashSet questionVideoIndices = new HashSet(0);
        TableInfo questionVideo = new TableInfo("question_video", hashMap19, questionVideoForeignKeys, questionVideoIndices);
        TableInfo foundQuestionVideo = TableInfo.read(queryDatabase, "question_video");
        if (!questionVideo.equals(foundQuestionVideo)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("question_video(uk.syroza.db.entities.QuestionVideo).\n Expected:\n", questionVideo, "\n Found:\n", foundQuestionVideo));
        }
        // Six columns with topic as the only nullable one. Two indexes are expected.
        HashMap hashMap20 = new HashMap(6);
        hashMap20.put("vehicle_type", new TableInfo.Column("vehicle_type", "INTEGER", true, 0, null, 1));
        hashMap20.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        hashMap20.put("percentage", new TableInfo.Column("percentage", "INTEGER", true, 0, null, 1));
        hashMap20.put("test_type", new TableInfo.Column("test_type", "INTEGER", true, 0, null, 1));
        hashMap20.put("topic", new TableInfo.Column("topic", "INTEGER", false, 0, null, 1));
        HashSet hashSet30 = putAndCreateSet(hashMap20, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
        HashSet hashSet31 = new HashSet(2);
        hashSet31.add(new TableInfo.Index("index_theory_test_history_timestamp", false, Arrays.asList(new String[]{"timestamp"}), Arrays.asList(new String[]{"ASC"})));
        hashSet31.add(new TableInfo.Index("index_theory_test_history_test_type", false, Arrays.asList(new String[]{"test_type"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo theoryTestHistory = new TableInfo("theory_test_history", hashMap20, hashSet30, hashSet31);
        TableInfo foundTheoryTestHistory = TableInfo.read(queryDatabase, "theory_test_history");
        if (!theoryTestHistory.equals(foundTheoryTestHistory)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("theory_test_history(uk.syroza.db.entities.TheoryTestHistory).\n Expected:\n", theoryTestHistory, "\n Found:\n", foundTheoryTestHistory));
        }
        // Key positions follow PRIMARY KEY(category, topic, position), not the column declaration
        // order. topic is declared first yet has position 2, and category has 1.
        HashMap hashMap21 = new HashMap(3);
        hashMap21.put("topic", new TableInfo.Column("topic", "INTEGER", true, 2, null, 1));
        hashMap21.put("category", new TableInfo.Column("category", "INTEGER", true, 1, null, 1));
        HashSet hashSet32 = putAndCreateSet(hashMap21, "position", new TableInfo.Column("position", "INTEGER", true, 3, null, 1), 0);
        // Three single-column indexes are expected, one for each key column.
        HashSet hashSet33 = new HashSet(3);
        hashSet33.add(new TableInfo.Index("index_topic_order_topic", false, Arrays.asList(new String[]{"topic"}), Arrays.asList(new String[]{"ASC"})));
        hashSet33.add(new TableInfo.Index("index_topic_order_category", false, Arrays.asList(new String[]{"category"}), Arrays.asList(new String[]{"ASC"})));
        hashSet33.add(new TableInfo.Index("index_topic_order_position", false, Arrays.asList(new String[]{"position"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo topicOrder = new TableInfo("topic_order", hashMap21, hashSet32, hashSet33);
        TableInfo foundTopicOrder = TableInfo.read(queryDatabase, "topic_order");
        if (!topicOrder.equals(foundTopicOrder)) {
            return new RoomOpenDelegate.ValidationResult(false, concatWithObjects("topic_order(uk.syroza.db.entities.TopicOrder).\n Expected:\n", topicOrder, "\n Found:\n", foundTopicOrder));
        }
        // Reached only after all twenty-one tables compared equal.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    /**
     * Puts the last column of a table into its map and returns the set its foreign keys go into,
     * sized for that many keys.
     */
    private static HashSet putAndCreateSet(Map columns, String name, TableInfo.Column column, int foreignKeyCount) {
        // The column goes into the caller's map, which the caller then passes to the TableInfo
        // constructor. The returned set is new and empty, so each table gets its own foreign-key
        // set.
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }

    /**
     * Appends each part with StringBuilder.append(Object), which goes through String.valueOf, so a
     * null part becomes the text "null" instead of throwing. With the four parts passed above, the
     * result is the header line, the expected table's toString(), the "\n Found:\n" text and then
     * the found table's toString().
     */
    private static String concatWithObjects(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
