package app.db.schema;

import U1.E_2;
import U1.F_2;

import a2.c_2;
import a2.d_2;
import a2.e_2;
import a2.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import util.Utils;

import t7.d0_2;

import uk.syroza.db.AppDatabase_Impl;

/**
 * Describes the expected database layout for AppDatabase_Impl. a() creates it, b() drops it, and
 * g() checks an opened database against it table by table. The DDL strings in a() and the expected
 * descriptions in g() mirror each other, so any column, key or index changed in one must be
 * changed identically in the other.
 */
public final class DatabaseSchemaCallback extends F_2 {
    public final AppDatabase_Impl database;

    public DatabaseSchemaCallback(AppDatabase_Impl database) {
        // The first string passed here is the same literal that a() writes into room_master_table.
        // If one is edited, the other must be edited to match.
        super(5, "d1dea84dbab43545082f163a337bc28c", "6702bec1490f8487418ceb9cb15fec4e");
        this.database = database;
    }

    /**
     * Creates every table and index, then records the identity string. Every statement uses IF NOT
     * EXISTS, so running this on a database that already has some of the tables skips those tables
     * and creates only the rest.
     */
    @Override
    public final void a(c2.a_2 queryDatabase) {
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `accident_report` (`date` INTEGER NOT NULL, `serialized_data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_accident_report_date` ON `accident_report` (`date`)");
        // This table references `question`, which is only created further down. SQLite accepts a
        // foreign key to a table that does not exist yet and checks the reference only when rows
        // are written. `id` is both the primary key and the foreign key, so each question can
        // appear here at most once.
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `exam_question` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `choice` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_exam_question_position` ON `exam_question` (`position` ASC)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `exam_hazard_history` (`vehicle_type` INTEGER NOT NULL, `result` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_exam_hazard_history_timestamp` ON `exam_hazard_history` (`timestamp`)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `guide` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `pdf_file_name` TEXT NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // `id` serves as primary key and as a reference to `hazard_video`, which is created on the
        // next statement. That allows at most one row per video.
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `hazard_exam_video` (`id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `hazard_video` (`id` INTEGER NOT NULL, `clip_name` TEXT NOT NULL, `file_name` TEXT NOT NULL, `score_start` INTEGER NOT NULL, `score_step` REAL NOT NULL, `category` INTEGER NOT NULL, `dvsa_category` INTEGER, `size` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_hazard_video_category` ON `hazard_video` (`category`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_hazard_video_dvsa_category` ON `hazard_video` (`dvsa_category`)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `road_sign` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `image_file_name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_road_sign_category_id` ON `road_sign` (`category_id`)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `road_signs_category` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `completed_percentage` REAL NOT NULL, PRIMARY KEY(`_id`))");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `rule` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `rules_topic_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_rule_rules_topic_id` ON `rule` (`rules_topic_id`)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `rule_topic` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `from_rule` INTEGER, `to_rule` INTEGER, `has_subtopics` INTEGER NOT NULL, `parent_topic_id` INTEGER, `type` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_rule_topic_type` ON `rule_topic` (`type`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_rule_topic_parent_topic_id` ON `rule_topic` (`parent_topic_id`)");
        // Both references use ON DELETE CASCADE. Deleting a test_session row or a user_question
        // row removes its session_question rows, but only on connections where d() has turned
        // foreign-key enforcement on.
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `session_question` (`session_id` INTEGER NOT NULL, `user_question_id` INTEGER NOT NULL, `choice` INTEGER, `question_index` INTEGER NOT NULL, PRIMARY KEY(`session_id`, `user_question_id`), FOREIGN KEY(`session_id`) REFERENCES `test_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_question_id`) REFERENCES `user_question`(`question_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This unique index covers the same two columns as the composite primary key. The pair
        // (session_id, user_question_id) can therefore occur only once.
        d0_2.m(queryDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS `index_session_question_session_id_user_question_id` ON `session_question` (`session_id`, `user_question_id`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_session_question_user_question_id` ON `session_question` (`user_question_id`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_session_question_question_index` ON `session_question` (`question_index`)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `theory_best_result` (`category` INTEGER NOT NULL, `topic` INTEGER NOT NULL, `highest_score` INTEGER NOT NULL, `highest_passed_count` INTEGER NOT NULL, PRIMARY KEY(`category`, `topic`))");
        // Rows inserted without `is_finished` or `is_resumable` get 0 and 1 respectively. g()
        // expects these defaults as the strings "0" and "1".
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `test_session` (`topic` INTEGER NOT NULL, `category` INTEGER NOT NULL, `show_correct_answer` INTEGER NOT NULL, `type` INTEGER NOT NULL, `question_count` INTEGER, `position` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `is_resumable` INTEGER NOT NULL DEFAULT 1)");
        // This is a UNIQUE index, so at most one test_session row can exist for each (topic,
        // category) pair. A second insert for the same pair violates the constraint.
        d0_2.m(queryDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS `index_test_session_topic_category` ON `test_session` (`topic`, `category`)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `user_question` (`question_id` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `flagged` INTEGER NOT NULL, `passed` INTEGER, `attempts` INTEGER NOT NULL, `is_smart_study_eligible` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`question_id`), FOREIGN KEY(`question_id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `user_question_for_count` (`question_id` INTEGER NOT NULL, `seen` INTEGER NOT NULL, PRIMARY KEY(`question_id`), FOREIGN KEY(`question_id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // `id` is both the primary key and a reference to `hazard_video`, which gives each video
        // at most one practice result. `score` defaults to 0 when it is omitted.
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `practice_hazard_result` (`id` INTEGER NOT NULL, `score` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_practice_hazard_result_score` ON `practice_hazard_result` (`score`)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `practice_hazard_history` (`vehicle_type` INTEGER NOT NULL, `hazard_id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`hazard_id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_practice_hazard_history_timestamp` ON `practice_hazard_history` (`timestamp`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_practice_hazard_history_hazard_id` ON `practice_hazard_history` (`hazard_id`)");
        // `question_video` is nullable. A null value stands for a question with no video, and
        // SQLite does not check a null foreign key against `question_video`.
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `question_id` TEXT NOT NULL, `category` INTEGER NOT NULL, `question_topic` INTEGER NOT NULL, `correct_choice` INTEGER NOT NULL DEFAULT 0, `question_text` TEXT NOT NULL, `question_type` TEXT NOT NULL, `answer_a` TEXT, `answer_b` TEXT, `answer_c` TEXT, `answer_d` TEXT, `question_explanation` TEXT, `question_image` TEXT, `answer_image_a` TEXT, `answer_image_b` TEXT, `answer_image_c` TEXT, `answer_image_d` TEXT, `question_video` INTEGER, FOREIGN KEY(`question_video`) REFERENCES `question_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_question_category` ON `question` (`category`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_question_question_video` ON `question` (`question_video`)");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `question_video` (`id` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `size` INTEGER NOT NULL, `video_title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `theory_test_history` (`vehicle_type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `test_type` INTEGER NOT NULL, `topic` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_theory_test_history_timestamp` ON `theory_test_history` (`timestamp`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_theory_test_history_test_type` ON `theory_test_history` (`test_type`)");
        // The primary key spans all three columns in the order category, topic, position. The same
        // topic may repeat within a category only at a different position.
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS `topic_order` (`topic` INTEGER NOT NULL, `category` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`category`, `topic`, `position`))");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_topic_order_topic` ON `topic_order` (`topic`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_topic_order_category` ON `topic_order` (`category`)");
        d0_2.m(queryDatabase, "CREATE INDEX IF NOT EXISTS `index_topic_order_position` ON `topic_order` (`position`)");
        // The identity row always uses id 42. INSERT OR REPLACE overwrites that single row on a
        // rerun instead of adding a second one.
        d0_2.m(queryDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        d0_2.m(queryDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1dea84dbab43545082f163a337bc28c')");
    }

    /**
     * Drops every table that a() creates. SQLite removes each table's indexes along with it.
     * room_master_table is not dropped here.
     */
    @Override
    public final void b(c2.a_2 queryDatabase) {
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `accident_report`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `exam_question`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `exam_hazard_history`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `guide`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `hazard_exam_video`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `hazard_video`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `road_sign`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `road_signs_category`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `rule`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `rule_topic`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `session_question`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `theory_best_result`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `test_session`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `user_question`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `user_question_for_count`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `practice_hazard_result`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `practice_hazard_history`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `question`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `question_video`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `theory_test_history`");
        d0_2.m(queryDatabase, "DROP TABLE IF EXISTS `topic_order`");
    }

    @Override
    public final void c(c2.a_2 queryDatabase) {
    }

    /**
     * Foreign-key enforcement is switched on before the connection is passed to database.o. That
     * order ensures the work done in o runs with references already checked.
     */
    @Override
    public final void d(c2.a_2 queryDatabase) {
        // SQLite keeps this setting per connection and starts with it off. Without this line, the
        // CASCADE deletes on session_question would not run and none of the NO ACTION references
        // would be checked.
        d0_2.m(queryDatabase, "PRAGMA foreign_keys = ON");
        this.database.o(queryDatabase);
    }

    @Override
    public final void e(c2.a_2 queryDatabase) {
    }

    @Override
    public final void f(c2.a_2 queryDatabase) {
        e7.b_2.I(queryDatabase);
    }

    /**
     * Builds the expected description of each table and compares it with what f_2.a reads from the
     * open database. The first table that differs ends the check with a false result and an
     * "Expected / Found" message naming that table; later tables are not examined. If every table
     * matches, the result carries a null message and true.
     */
    @Override
    public final E_2 g(c2.a_2 queryDatabase) {
        HashMap hashMap = new HashMap(3);
        // In each c_2 entry, the first argument matches the column's place in the PRIMARY KEY
        // clause, with 0 for columns outside it. Next come the name and declared type, then the
        // DEFAULT text or null, then true when the DDL says NOT NULL.
        hashMap.put("date", new c_2(0, 1, "date", "INTEGER", null, true));
        hashMap.put("serialized_data", new c_2(0, 1, "serialized_data", "TEXT", null, true));
        // Utils.putAndCreateSet stores the last column in the map and returns the set that the
        // foreign keys go into. Its trailing number equals how many foreign keys are added to that
        // set afterwards: 0 here, 1 for exam_question, 2 for session_question.
        HashSet hashSet = Utils.putAndCreateSet(hashMap, "id", new c_2(1, 1, "id", "INTEGER", null, true), 0);
        HashSet hashSet2 = new HashSet(1);
        // The e_2 arguments are the index name, whether it is UNIQUE, the column list and one sort
        // order per column. The DDL gives ASC only for index_exam_question_position, yet every
        // entry here expects "ASC" because that is SQLite's default order.
        hashSet2.add(new e_2("index_accident_report_date", false, Arrays.asList(new String[]{"date"}), Arrays.asList(new String[]{"ASC"})));
        f_2 accidentReport = new f_2("accident_report", hashMap, hashSet, hashSet2);
        f_2 foundAccidentReport = f_2.a(queryDatabase, "accident_report");
        // The comparison uses equals on the whole description: columns, foreign keys and indexes.
        // A difference in any one of them fails the table.
        if (!accidentReport.equals(foundAccidentReport)) {
            return new E_2(0, Utils.concatWithObjects("accident_report(uk.syroza.db.entities.AccidentReport).\n Expected:\n", accidentReport, "\n Found:\n", foundAccidentReport), false);
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("id", new c_2(1, 1, "id", "INTEGER", null, true));
        hashMap2.put("position", new c_2(0, 1, "position", "INTEGER", null, true));
        HashSet hashSet3 = Utils.putAndCreateSet(hashMap2, "choice", new c_2(0, 1, "choice", "INTEGER", null, false), 1);
        // The d_2 arguments are the referenced table, the ON DELETE action, the ON UPDATE action,
        // the local columns and the referenced columns. Compare the session_question entries,
        // where "CASCADE" comes second to match ON DELETE CASCADE.
        hashSet3.add(new d_2("question", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"id"})));
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new e_2("index_exam_question_position", false, Arrays.asList(new String[]{"position"}), Arrays.asList(new String[]{"ASC"})));
        f_2 examQuestion = new f_2("exam_question", hashMap2, hashSet3, hashSet4);
        f_2 foundExamQuestion = f_2.a(queryDatabase, "exam_question");
        if (!examQuestion.equals(foundExamQuestion)) {
            return new E_2(0, Utils.concatWithObjects("exam_question(uk.syroza.db.entities.ExamQuestion).\n Expected:\n", examQuestion, "\n Found:\n", foundExamQuestion), false);
        }
        HashMap hashMap3 = new HashMap(4);
        hashMap3.put("vehicle_type", new c_2(0, 1, "vehicle_type", "INTEGER", null, true));
        hashMap3.put("result", new c_2(0, 1, "result", "INTEGER", null, true));
        hashMap3.put("timestamp", new c_2(0, 1, "timestamp", "INTEGER", null, true));
        HashSet hashSet5 = Utils.putAndCreateSet(hashMap3, "id", new c_2(1, 1, "id", "INTEGER", null, true), 0);
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new e_2("index_exam_hazard_history_timestamp", false, Arrays.asList(new String[]{"timestamp"}), Arrays.asList(new String[]{"ASC"})));
        f_2 examHazardHistory = new f_2("exam_hazard_history", hashMap3, hashSet5, hashSet6);
        f_2 foundExamHazardHistory = f_2.a(queryDatabase, "exam_hazard_history");
        if (!examHazardHistory.equals(foundExamHazardHistory)) {
            return new E_2(0, Utils.concatWithObjects("exam_hazard_history(uk.syroza.db.entities.ExamHazardHistory).\n Expected:\n", examHazardHistory, "\n Found:\n", foundExamHazardHistory), false);
        }
        HashMap hashMap4 = new HashMap(4);
        hashMap4.put("_id", new c_2(1, 1, "_id", "INTEGER", null, true));
        hashMap4.put("title", new c_2(0, 1, "title", "TEXT", null, true));
        hashMap4.put("pdf_file_name", new c_2(0, 1, "pdf_file_name", "TEXT", null, true));
        HashSet hashSet7 = Utils.putAndCreateSet(hashMap4, "is_read", new c_2(0, 1, "is_read", "INTEGER", null, true), 0);
        // `guide` has no foreign keys and no indexes, so both sets are empty. A table with any
        // foreign key or index left over would not match.
        HashSet hashSet8 = new HashSet(0);
        f_2 guide = new f_2("guide", hashMap4, hashSet7, hashSet8);
        f_2 foundGuide = f_2.a(queryDatabase, "guide");
        if (!guide.equals(foundGuide)) {
            return new E_2(0, Utils.concatWithObjects("guide(uk.syroza.db.entities.Guide).\n Expected:\n", guide, "\n Found:\n", foundGuide), false);
        }
        HashMap hashMap5 = new HashMap(3);
        hashMap5.put("id", new c_2(1, 1, "id", "INTEGER", null, true));
        hashMap5.put("score", new c_2(0, 1, "score", "INTEGER", null, true));
        HashSet hashSet9 = Utils.putAndCreateSet(hashMap5, "position", new c_2(0, 1, "position", "INTEGER", null, true), 1);
        hashSet9.add(new d_2("hazard_video", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"id"})));
        HashSet hazardExamVideoIndices = new HashSet(0);
        f_2 hazardExamVideo = new f_2("hazard_exam_video", hashMap5, hashSet9, hazardExamVideoIndices);
        f_2 foundHazardExamVideo = f_2.a(queryDatabase, "hazard_exam_video");
        if (!hazardExamVideo.equals(foundHazardExamVideo)) {
            return new E_2(0, Utils.concatWithObjects("hazard_exam_video(uk.syroza.db.entities.HazardExamVideo).\n Expected:\n", hazardExamVideo, "\n Found:\n", foundHazardExamVideo), false);
        }
        HashMap hashMap6 = new HashMap(8);
        hashMap6.put("id", new c_2(1, 1, "id", "INTEGER", null, true));
        hashMap6.put("clip_name", new c_2(0, 1, "clip_name", "TEXT", null, true));
        hashMap6.put("file_name", new c_2(0, 1, "file_name", "TEXT", null, true));
        hashMap6.put("score_start", new c_2(0, 1, "score_start", "INTEGER", null, true));
        hashMap6.put("score_step", new c_2(0, 1, "score_step", "REAL", null, true));
        hashMap6.put("category", new c_2(0, 1, "category", "INTEGER", null, true));
        hashMap6.put("dvsa_category", new c_2(0, 1, "dvsa_category", "INTEGER", null, false));
        HashSet hashSet10 = Utils.putAndCreateSet(hashMap6, "size", new c_2(0, 1, "size", "INTEGER", null, true), 0);
        HashSet hashSet11 = new HashSet(2);
        hashSet11.add(new e_2("index_hazard_video_category", false, Arrays.asList(new String[]{"category"}), Arrays.asList(new String[]{"ASC"})));
        hashSet11.add(new e_2("index_hazard_video_dvsa_category", false, Arrays.asList(new String[]{"dvsa_category"}), Arrays.asList(new String[]{"ASC"})));
        f_2 hazardVideo = new f_2("hazard_video", hashMap6, hashSet10, hashSet11);
        f_2 foundHazardVideo = f_2.a(queryDatabase, "hazard_video");
        if (!hazardVideo.equals(foundHazardVideo)) {
            return new E_2(0, Utils.concatWithObjects("hazard_video(uk.syroza.db.entities.HazardVideo).\n Expected:\n", hazardVideo, "\n Found:\n", foundHazardVideo), false);
        }
        HashMap hashMap7 = new HashMap(5);
        hashMap7.put("_id", new c_2(1, 1, "_id", "INTEGER", null, true));
        hashMap7.put("name", new c_2(0, 1, "name", "TEXT", null, true));
        hashMap7.put("description", new c_2(0, 1, "description", "TEXT", null, true));
        hashMap7.put("image_file_name", new c_2(0, 1, "image_file_name", "TEXT", null, true));
        HashSet hashSet12 = Utils.putAndCreateSet(hashMap7, "category_id", new c_2(0, 1, "category_id", "INTEGER", null, true), 0);
        HashSet hashSet13 = new HashSet(1);
        hashSet13.add(new e_2("index_road_sign_category_id", false, Arrays.asList(new String[]{"category_id"}), Arrays.asList(new String[]{"ASC"})));
        f_2 roadSign = new f_2("road_sign", hashMap7, hashSet12, hashSet13);
        f_2 foundRoadSign = f_2.a(queryDatabase, "road_sign");
        if (!roadSign.equals(foundRoadSign)) {
            return new E_2(0, Utils.concatWithObjects("road_sign(uk.syroza.db.entities.RoadSign).\n Expected:\n", roadSign, "\n Found:\n", foundRoadSign), false);
        }
        HashMap hashMap8 = new HashMap(3);
        hashMap8.put("_id", new c_2(1, 1, "_id", "INTEGER", null, true));
        hashMap8.put("name", new c_2(0, 1, "name", "TEXT", null, true));
        HashSet eldaTixCategoryForeignKeys = Utils.putAndCreateSet(hashMap8, "completed_percentage", new c_2(0, 1, "completed_percentage", "REAL", null, true), 0);
        HashSet eldaTixCategoryIndices = new HashSet(0);
        f_2 eldaTixCategory = new f_2("road_signs_category", hashMap8, eldaTixCategoryForeignKeys, eldaTixCategoryIndices);
        f_2 foundEldaTixCategory = f_2.a(queryDatabase, "road_signs_category");
        if (!eldaTixCategory.equals(foundEldaTixCategory)) {
            return new E_2(0, Utils.concatWithObjects("road_signs_category(uk.syroza.db.entities.RoadSingsCategory).\n Expected:\n", eldaTixCategory, "\n Found:\n", foundEldaTixCategory), false);
        }
        HashMap hashMap9 = new HashMap(5);
        hashMap9.put("_id", new c_2(1, 1, "_id", "INTEGER", null, true));
        hashMap9.put("title", new c_2(0, 1, "title", "TEXT", null, true));
        hashMap9.put("description", new c_2(0, 1, "description", "TEXT", null, true));
        hashMap9.put("is_read", new c_2(0, 1, "is_read", "INTEGER", null, true));
        HashSet hashSet14 = Utils.putAndCreateSet(hashMap9, "rules_topic_id", new c_2(0, 1, "rules_topic_id", "INTEGER", null, true), 0);
        HashSet hashSet15 = new HashSet(1);
        hashSet15.add(new e_2("index_rule_rules_topic_id", false, Arrays.asList(new String[]{"rules_topic_id"}), Arrays.asList(new String[]{"ASC"})));
        f_2 rule = new f_2("rule", hashMap9, hashSet14, hashSet15);
        f_2 foundRule = f_2.a(queryDatabase, "rule");
        if (!rule.equals(foundRule)) {
            return new E_2(0, Utils.concatWithObjects("rule(uk.syroza.db.entities.Rule).\n Expected:\n", rule, "\n Found:\n", foundRule), false);
        }
        HashMap hashMap10 = new HashMap(8);
        hashMap10.put("_id", new c_2(1, 1, "_id", "INTEGER", null, true));
        hashMap10.put("title", new c_2(0, 1, "title", "TEXT", null, true));
        hashMap10.put("image", new c_2(0, 1, "image", "TEXT", null, false));
        hashMap10.put("from_rule", new c_2(0, 1, "from_rule", "INTEGER", null, false));
        hashMap10.put("to_rule", new c_2(0, 1, "to_rule", "INTEGER", null, false));
        hashMap10.put("has_subtopics", new c_2(0, 1, "has_subtopics", "INTEGER", null, true));
        hashMap10.put("parent_topic_id", new c_2(0, 1, "parent_topic_id", "INTEGER", null, false));
        HashSet hashSet16 = Utils.putAndCreateSet(hashMap10, "type", new c_2(0, 1, "type", "INTEGER", null, true), 0);
        HashSet hashSet17 = new HashSet(2);
        hashSet17.add(new e_2("index_rule_topic_type", false, Arrays.asList(new String[]{"type"}), Arrays.asList(new String[]{"ASC"})));
        hashSet17.add(new e_2("index_rule_topic_parent_topic_id", false, Arrays.asList(new String[]{"parent_topic_id"}), Arrays.asList(new String[]{"ASC"})));
        f_2 ruleTopic = new f_2("rule_topic", hashMap10, hashSet16, hashSet17);
        f_2 foundRuleTopic = f_2.a(queryDatabase, "rule_topic");
        if (!ruleTopic.equals(foundRuleTopic)) {
            return new E_2(0, Utils.concatWithObjects("rule_topic(uk.syroza.db.entities.RuleTopic).\n Expected:\n", ruleTopic, "\n Found:\n", foundRuleTopic), false);
        }
        HashMap hashMap11 = new HashMap(4);
        // For the composite key (session_id, user_question_id), session_id is 1 and
        // user_question_id is 2. These follow the order of the PRIMARY KEY clause, not the order
        // in which the columns are put into the map.
        hashMap11.put("session_id", new c_2(1, 1, "session_id", "INTEGER", null, true));
        hashMap11.put("user_question_id", new c_2(2, 1, "user_question_id", "INTEGER", null, true));
        hashMap11.put("choice", new c_2(0, 1, "choice", "INTEGER", null, false));
        HashSet hashSet18 = Utils.putAndCreateSet(hashMap11, "question_index", new c_2(0, 1, "question_index", "INTEGER", null, true), 2);
        // This is ON DELETE CASCADE, ON UPDATE NO ACTION, as written in the DDL. Swapping the two
        // strings would make this table fail the check even though the database is unchanged.
        hashSet18.add(new d_2("test_session", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"session_id"}), Arrays.asList(new String[]{"id"})));
        hashSet18.add(new d_2("user_question", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"user_question_id"}), Arrays.asList(new String[]{"question_id"})));
        HashSet hashSet19 = new HashSet(3);
        // true marks this index UNIQUE, matching CREATE UNIQUE INDEX in a().
        hashSet19.add(new e_2("index_session_question_session_id_user_question_id", true, Arrays.asList(new String[]{"session_id", "user_question_id"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        hashSet19.add(new e_2("index_session_question_user_question_id", false, Arrays.asList(new String[]{"user_question_id"}), Arrays.asList(new String[]{"ASC"})));
        hashSet19.add(new e_2("index_session_question_question_index", false, Arrays.asList(new String[]{"question_index"}), Arrays.asList(new String[]{"ASC"})));
        f_2 sessionQuestion = new f_2("session_question", hashMap11, hashSet18, hashSet19);
        f_2 foundSessionQuestion = f_2.a(queryDatabase, "session_question");
        if (!sessionQuestion.equals(foundSessionQuestion)) {
            return new E_2(0, Utils.concatWithObjects("session_question(uk.syroza.db.entities.SessionQuestion).\n Expected:\n", sessionQuestion, "\n Found:\n", foundSessionQuestion), false);
        }
        HashMap hashMap12 = new HashMap(4);
        // The key (category, topic) gives category 1 and topic 2, so each category/topic pair
        // holds a single best-result row.
        hashMap12.put("category", new c_2(1, 1, "category", "INTEGER", null, true));
        hashMap12.put("topic", new c_2(2, 1, "topic", "INTEGER", null, true));
        hashMap12.put("highest_score", new c_2(0, 1, "highest_score", "INTEGER", null, true));
        HashSet theoryBestResultForeignKeys = Utils.putAndCreateSet(hashMap12, "highest_passed_count", new c_2(0, 1, "highest_passed_count", "INTEGER", null, true), 0);
        HashSet theoryBestResultIndices = new HashSet(0);
        f_2 theoryBestResult = new f_2("theory_best_result", hashMap12, theoryBestResultForeignKeys, theoryBestResultIndices);
        f_2 foundTheoryBestResult = f_2.a(queryDatabase, "theory_best_result");
        if (!theoryBestResult.equals(foundTheoryBestResult)) {
            return new E_2(0, Utils.concatWithObjects("theory_best_result(uk.syroza.db.entities.TheoryBestResult).\n Expected:\n", theoryBestResult, "\n Found:\n", foundTheoryBestResult), false);
        }
        HashMap hashMap13 = new HashMap(9);
        hashMap13.put("topic", new c_2(0, 1, "topic", "INTEGER", null, true));
        hashMap13.put("category", new c_2(0, 1, "category", "INTEGER", null, true));
        hashMap13.put("show_correct_answer", new c_2(0, 1, "show_correct_answer", "INTEGER", null, true));
        hashMap13.put("type", new c_2(0, 1, "type", "INTEGER", null, true));
        hashMap13.put("question_count", new c_2(0, 1, "question_count", "INTEGER", null, false));
        hashMap13.put("position", new c_2(0, 1, "position", "INTEGER", null, true));
        // Defaults are compared as text: "0" here and "1" for is_resumable. They must match the
        // DEFAULT clauses in the DDL exactly.
        hashMap13.put("is_finished", new c_2(0, 1, "is_finished", "INTEGER", "0", true));
        // `id` is declared with AUTOINCREMENT and also DEFAULT 0. The expected entry records that
        // default, so dropping either from the DDL or from this entry breaks the match.
        hashMap13.put("id", new c_2(1, 1, "id", "INTEGER", "0", true));
        HashSet hashSet20 = Utils.putAndCreateSet(hashMap13, "is_resumable", new c_2(0, 1, "is_resumable", "INTEGER", "1", true), 0);
        HashSet hashSet21 = new HashSet(1);
        // true here corresponds to the UNIQUE index on (topic, category) created in a().
        hashSet21.add(new e_2("index_test_session_topic_category", true, Arrays.asList(new String[]{"topic", "category"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        f_2 testSession = new f_2("test_session", hashMap13, hashSet20, hashSet21);
        f_2 foundTestSession = f_2.a(queryDatabase, "test_session");
        if (!testSession.equals(foundTestSession)) {
            return new E_2(0, Utils.concatWithObjects("test_session(uk.syroza.db.entities.TestSession).\n Expected:\n", testSession, "\n Found:\n", foundTestSession), false);
        }
        HashMap hashMap14 = new HashMap(6);
        hashMap14.put("question_id", new c_2(1, 1, "question_id", "INTEGER", null, true));
        hashMap14.put("seen", new c_2(0, 1, "seen", "INTEGER", null, true));
        hashMap14.put("flagged", new c_2(0, 1, "flagged", "INTEGER", null, true));
        hashMap14.put("passed", new c_2(0, 1, "passed", "INTEGER", null, false));
        hashMap14.put("attempts", new c_2(0, 1, "attempts", "INTEGER", null, true));
        // `is_smart_study_eligible` defaults to 0. The trailing 1 matches the single reference to
        // `question` added next.
        HashSet hashSet22 = Utils.putAndCreateSet(hashMap14, "is_smart_study_eligible", new c_2(0, 1, "is_smart_study_eligible", "INTEGER", "0", true), 1);
        hashSet22.add(new d_2("question", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"question_id"}), Arrays.asList(new String[]{"id"})));
        HashSet userQuestionIndices = new HashSet(0);
        f_2 userQuestion = new f_2("user_question", hashMap14, hashSet22, userQuestionIndices);
        f_2 foundUserQuestion = f_2.a(queryDatabase, "user_question");
        if (!userQuestion.equals(foundUserQuestion)) {
            return new E_2(0, Utils.concatWithObjects("user_question(uk.syroza.db.entities.UserQuestion).\n Expected:\n", userQuestion, "\n Found:\n", foundUserQuestion), false);
        }
        HashMap hashMap15 = new HashMap(2);
        hashMap15.put("question_id", new c_2(1, 1, "question_id", "INTEGER", null, true));
        HashSet hashSet23 = Utils.putAndCreateSet(hashMap15, "seen", new c_2(0, 1, "seen", "INTEGER", null, true), 1);
        hashSet23.add(new d_2("question", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"question_id"}), Arrays.asList(new String[]{"id"})));
        HashSet userQuestionForCountIndices = new HashSet(0);
        f_2 userQuestionForCount = new f_2("user_question_for_count", hashMap15, hashSet23, userQuestionForCountIndices);
        f_2 foundUserQuestionForCount = f_2.a(queryDatabase, "user_question_for_count");
        if (!userQuestionForCount.equals(foundUserQuestionForCount)) {
            return new E_2(0, Utils.concatWithObjects("user_question_for_count(uk.syroza.db.entities.UserPracticeQuestionForCount).\n Expected:\n", userQuestionForCount, "\n Found:\n", foundUserQuestionForCount), false);
        }
        HashMap hashMap16 = new HashMap(2);
        hashMap16.put("id", new c_2(1, 1, "id", "INTEGER", null, true));
        HashSet hashSet24 = Utils.putAndCreateSet(hashMap16, "score", new c_2(0, 1, "score", "INTEGER", "0", true), 1);
        hashSet24.add(new d_2("hazard_video", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"id"}), Arrays.asList(new String[]{"id"})));
        HashSet hashSet25 = new HashSet(1);
        hashSet25.add(new e_2("index_practice_hazard_result_score", false, Arrays.asList(new String[]{"score"}), Arrays.asList(new String[]{"ASC"})));
        f_2 practiceHazardResult = new f_2("practice_hazard_result", hashMap16, hashSet24, hashSet25);
        f_2 foundPracticeHazardResult = f_2.a(queryDatabase, "practice_hazard_result");
        if (!practiceHazardResult.equals(foundPracticeHazardResult)) {
            return new E_2(0, Utils.concatWithObjects("practice_hazard_result(uk.syroza.db.entities.PracticeHazardResult).\n Expected:\n", practiceHazardResult, "\n Found:\n", foundPracticeHazardResult), false);
        }
        HashMap hashMap17 = new HashMap(5);
        hashMap17.put("vehicle_type", new c_2(0, 1, "vehicle_type", "INTEGER", null, true));
        hashMap17.put("hazard_id", new c_2(0, 1, "hazard_id", "INTEGER", null, true));
        hashMap17.put("score", new c_2(0, 1, "score", "INTEGER", null, true));
        hashMap17.put("timestamp", new c_2(0, 1, "timestamp", "INTEGER", null, true));
        HashSet hashSet26 = Utils.putAndCreateSet(hashMap17, "id", new c_2(1, 1, "id", "INTEGER", null, true), 1);
        hashSet26.add(new d_2("hazard_video", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"hazard_id"}), Arrays.asList(new String[]{"id"})));
        HashSet hashSet27 = new HashSet(2);
        hashSet27.add(new e_2("index_practice_hazard_history_timestamp", false, Arrays.asList(new String[]{"timestamp"}), Arrays.asList(new String[]{"ASC"})));
        hashSet27.add(new e_2("index_practice_hazard_history_hazard_id", false, Arrays.asList(new String[]{"hazard_id"}), Arrays.asList(new String[]{"ASC"})));
        f_2 practiceHazardHistory = new f_2("practice_hazard_history", hashMap17, hashSet26, hashSet27);
        f_2 foundPracticeHazardHistory = f_2.a(queryDatabase, "practice_hazard_history");
        if (!practiceHazardHistory.equals(foundPracticeHazardHistory)) {
            return new E_2(0, Utils.concatWithObjects("practice_hazard_history(uk.syroza.db.entities.PracticeHazardHistory).\n Expected:\n", practiceHazardHistory, "\n Found:\n", foundPracticeHazardHistory), false);
        }
        HashMap hashMap18 = new HashMap(18);
        // `question.id` carries DEFAULT 0 like test_session.id, and correct_choice below carries
        // it as well. Both defaults must appear here as "0".
        hashMap18.put("id", new c_2(1, 1, "id", "INTEGER", "0", true));
        hashMap18.put("question_id", new c_2(0, 1, "question_id", "TEXT", null, true));
        hashMap18.put("category", new c_2(0, 1, "category", "INTEGER", null, true));
        hashMap18.put("question_topic", new c_2(0, 1, "question_topic", "INTEGER", null, true));
        hashMap18.put("correct_choice", new c_2(0, 1, "correct_choice", "INTEGER", "0", true));
        hashMap18.put("question_text", new c_2(0, 1, "question_text", "TEXT", null, true));
        hashMap18.put("question_type", new c_2(0, 1, "question_type", "TEXT", null, true));
        hashMap18.put("answer_a", new c_2(0, 1, "answer_a", "TEXT", null, false));
        hashMap18.put("answer_b", new c_2(0, 1, "answer_b", "TEXT", null, false));
        hashMap18.put("answer_c", new c_2(0, 1, "answer_c", "TEXT", null, false));
        hashMap18.put("answer_d", new c_2(0, 1, "answer_d", "TEXT", null, false));
        hashMap18.put("question_explanation", new c_2(0, 1, "question_explanation", "TEXT", null, false));
        hashMap18.put("question_image", new c_2(0, 1, "question_image", "TEXT", null, false));
        hashMap18.put("answer_image_a", new c_2(0, 1, "answer_image_a", "TEXT", null, false));
        hashMap18.put("answer_image_b", new c_2(0, 1, "answer_image_b", "TEXT", null, false));
        hashMap18.put("answer_image_c", new c_2(0, 1, "answer_image_c", "TEXT", null, false));
        hashMap18.put("answer_image_d", new c_2(0, 1, "answer_image_d", "TEXT", null, false));
        // `question_video` is the only column that is both nullable and a foreign key in this
        // table. It is also indexed, as expected further down.
        HashSet hashSet28 = Utils.putAndCreateSet(hashMap18, "question_video", new c_2(0, 1, "question_video", "INTEGER", null, false), 1);
        hashSet28.add(new d_2("question_video", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"question_video"}), Arrays.asList(new String[]{"id"})));
        HashSet hashSet29 = new HashSet(2);
        hashSet29.add(new e_2("index_question_category", false, Arrays.asList(new String[]{"category"}), Arrays.asList(new String[]{"ASC"})));
        hashSet29.add(new e_2("index_question_question_video", false, Arrays.asList(new String[]{"question_video"}), Arrays.asList(new String[]{"ASC"})));
        f_2 questionIn = new f_2("question", hashMap18, hashSet28, hashSet29);
        f_2 foundQuestionIn = f_2.a(queryDatabase, "question");
        if (!questionIn.equals(foundQuestionIn)) {
            return new E_2(0, Utils.concatWithObjects("question(uk.syroza.db.entities.QuestionIn).\n Expected:\n", questionIn, "\n Found:\n", foundQuestionIn), false);
        }
        HashMap hashMap19 = new HashMap(4);
        hashMap19.put("id", new c_2(1, 1, "id", "INTEGER", null, true));
        hashMap19.put("file_name", new c_2(0, 1, "file_name", "TEXT", null, true));
        hashMap19.put("size", new c_2(0, 1, "size", "INTEGER", null, true));
        HashSet questionVideoForeignKeys = Utils.putAndCreateSet(hashMap19, "video_title", new c_2(0, 1, "video_title", "TEXT", null, true), 0);
        HashSet questionVideoIndices = new HashSet(0);
        f_2 questionVideo = new f_2("question_video", hashMap19, questionVideoForeignKeys, questionVideoIndices);
        f_2 foundQuestionVideo = f_2.a(queryDatabase, "question_video");
        if (!questionVideo.equals(foundQuestionVideo)) {
            return new E_2(0, Utils.concatWithObjects("question_video(uk.syroza.db.entities.QuestionVideo).\n Expected:\n", questionVideo, "\n Found:\n", foundQuestionVideo), false);
        }
        HashMap hashMap20 = new HashMap(6);
        hashMap20.put("vehicle_type", new c_2(0, 1, "vehicle_type", "INTEGER", null, true));
        hashMap20.put("timestamp", new c_2(0, 1, "timestamp", "INTEGER", null, true));
        hashMap20.put("percentage", new c_2(0, 1, "percentage", "INTEGER", null, true));
        hashMap20.put("test_type", new c_2(0, 1, "test_type", "INTEGER", null, true));
        hashMap20.put("topic", new c_2(0, 1, "topic", "INTEGER", null, false));
        HashSet hashSet30 = Utils.putAndCreateSet(hashMap20, "id", new c_2(1, 1, "id", "INTEGER", null, true), 0);
        HashSet hashSet31 = new HashSet(2);
        hashSet31.add(new e_2("index_theory_test_history_timestamp", false, Arrays.asList(new String[]{"timestamp"}), Arrays.asList(new String[]{"ASC"})));
        hashSet31.add(new e_2("index_theory_test_history_test_type", false, Arrays.asList(new String[]{"test_type"}), Arrays.asList(new String[]{"ASC"})));
        f_2 theoryTestHistory = new f_2("theory_test_history", hashMap20, hashSet30, hashSet31);
        f_2 foundTheoryTestHistory = f_2.a(queryDatabase, "theory_test_history");
        if (!theoryTestHistory.equals(foundTheoryTestHistory)) {
            return new E_2(0, Utils.concatWithObjects("theory_test_history(uk.syroza.db.entities.TheoryTestHistory).\n Expected:\n", theoryTestHistory, "\n Found:\n", foundTheoryTestHistory), false);
        }
        HashMap hashMap21 = new HashMap(3);
        // The key order in the DDL is category, topic, position. That gives category 1, topic 2
        // and position 3, even though topic is put into the map first.
        hashMap21.put("topic", new c_2(2, 1, "topic", "INTEGER", null, true));
        hashMap21.put("category", new c_2(1, 1, "category", "INTEGER", null, true));
        HashSet hashSet32 = Utils.putAndCreateSet(hashMap21, "position", new c_2(3, 1, "position", "INTEGER", null, true), 0);
        HashSet hashSet33 = new HashSet(3);
        hashSet33.add(new e_2("index_topic_order_topic", false, Arrays.asList(new String[]{"topic"}), Arrays.asList(new String[]{"ASC"})));
        hashSet33.add(new e_2("index_topic_order_category", false, Arrays.asList(new String[]{"category"}), Arrays.asList(new String[]{"ASC"})));
        hashSet33.add(new e_2("index_topic_order_position", false, Arrays.asList(new String[]{"position"}), Arrays.asList(new String[]{"ASC"})));
        f_2 topicOrder = new f_2("topic_order", hashMap21, hashSet32, hashSet33);
        f_2 foundTopicOrder = f_2.a(queryDatabase, "topic_order");
        if (!topicOrder.equals(foundTopicOrder)) {
            return new E_2(0, Utils.concatWithObjects("topic_order(uk.syroza.db.entities.TopicOrder).\n Expected:\n", topicOrder, "\n Found:\n", foundTopicOrder), false);
        }
        // Reached only when every table above matched its expected description.
        return new E_2(0, null, true);
    }
}
