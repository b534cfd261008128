/*
 * Room's concrete database class: it tells the framework which tables to watch and which to clear,
 * supplies DatabaseSchemaCallback as the open delegate, and hands out DAOs. Each DAO is created on
 * its first request, receives this database, and is then cached in a volatile field, so every
 * later call on any thread gets the same instance. Opening goes through the delegate, which uses
 * initInvalidationTracker to start change tracking on the new connection. Change notifications
 * cover only the tables named in createInvalidationTracker.
 */
package uk.syroza.db;

import app.db.dao.QuestionRepository;
import app.db.dao.QuestionDao;
import app.db.dao.HazardDao;
import app.db.dao.ReportDao;
import app.db.dao.RuleTopicSource;
import app.db.dao.TheoryTutorDao;
import app.db.dao.TopicOrderDao;

import app.db.schema.DatabaseSchemaCallback;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is written once, under this object's lock; it is volatile so that a thread
     * reading it outside the lock sees a fully built DAO.
     */
    public volatile HazardDao hazardDao;
    public volatile QuestionDao questionDao;
    public volatile ReportDao reportDao;
    public volatile RuleTopicSource ruleTopicSource;
    public volatile TopicOrderDao topicOrderDao;
    public volatile TheoryTutorDao theoryTutorDao;

    @Override // androidx.room.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        // Observers can be told only about changes to tables in this list; the two empty maps
        // declare no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "accident_report", "exam_question", "exam_hazard_history", "guide", "hazard_exam_video", "hazard_video", "road_sign", "road_signs_category", "rule", "rule_topic", "session_question", "theory_best_result", "test_session", "user_question", "user_question_for_count", "practice_hazard_result", "practice_hazard_history", "question", "question_video", "theory_test_history", "topic_order", "theory_tutor_clip");
    }

    @Override // androidx.room.RoomDatabase
    protected final RoomOpenDelegate createOpenDelegate() {
        // A new callback is made on each call and is tied to this database, so it can reach
        // initInvalidationTracker when a connection opens.
        return new DatabaseSchemaCallback(this);
    }

    /**
     * Lets DatabaseSchemaCallback.onOpen start the invalidation tracker on the opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Empties each listed table; a table left off this list keeps its rows when the database
        // is cleared.
        super.performClear(true, "accident_report", "exam_question", "exam_hazard_history", "guide", "hazard_exam_video", "hazard_video", "road_sign", "road_signs_category", "rule", "rule_topic", "session_question", "theory_best_result", "test_session", "user_question", "user_question_for_count", "practice_hazard_result", "practice_hazard_history", "question", "question_video", "theory_test_history", "topic_order");
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the spec map passed in is ignored and a new empty
        // list is returned.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty for the same reason: with no auto-migrations, no spec classes are required.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO key maps to an empty list. The key is QuestionRepository, the type questionDao()
        // returns, not the concrete QuestionDao.
        HashMap hashMap = new HashMap();
        hashMap.put(QuestionRepository.class, Collections.emptyList());
        hashMap.put(ReportDao.class, Collections.emptyList());
        hashMap.put(TopicOrderDao.class, Collections.emptyList());
        hashMap.put(HazardDao.class, Collections.emptyList());
        hashMap.put(RuleTopicSource.class, Collections.emptyList());
        // TheoryTutorDao has no entry in this map.
        return hashMap;
    }

    @Override // uk.syroza.db.AppDatabase
    public final HazardDao hazardDao() {
        HazardDao hazardDao;
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this.hazardDao != null) {
            return this.hazardDao;
        }
        // The second null check under the lock keeps two threads that both saw null from each
        // building a DAO; the thread that enters second finds the first one's instance.
        synchronized (this) {
            if (this.hazardDao == null) {
                this.hazardDao = new HazardDao(this);
            }
            // Copied into a local inside the block, so the return uses the value seen under the
            // lock.
            hazardDao = this.hazardDao;
        }
        return hazardDao;
    }

    @Override // uk.syroza.db.AppDatabase
    public final RuleTopicSource ruleTopicSource() {
        RuleTopicSource ruleTopicSource;
        // The same double-checked creation as in hazardDao, used here and in each getter below.
        if (this.ruleTopicSource != null) {
            return this.ruleTopicSource;
        }
        synchronized (this) {
            if (this.ruleTopicSource == null) {
                this.ruleTopicSource = new RuleTopicSource(this);
            }
            ruleTopicSource = this.ruleTopicSource;
        }
        return ruleTopicSource;
    }

    @Override // uk.syroza.db.AppDatabase
    public final QuestionRepository questionDao() {
        QuestionDao questionDao;
        if (this.questionDao != null) {
            return this.questionDao;
        }
        synchronized (this) {
            if (this.questionDao == null) {
                this.questionDao = new QuestionDao(this);
            }
            questionDao = this.questionDao;
        }
        return questionDao;
    }

    @Override // uk.syroza.db.AppDatabase
    public final ReportDao reportDao() {
        ReportDao reportDao;
        if (this.reportDao != null) {
            return this.reportDao;
        }
        synchronized (this) {
            if (this.reportDao == null) {
                this.reportDao = new ReportDao(this);
            }
            reportDao = this.reportDao;
        }
        return reportDao;
    }

    @Override // uk.syroza.db.AppDatabase
    public final TopicOrderDao topicOrderDao() {
        TopicOrderDao topicOrderDao;
        if (this.topicOrderDao != null) {
            return this.topicOrderDao;
        }
        synchronized (this) {
            if (this.topicOrderDao == null) {
                this.topicOrderDao = new TopicOrderDao(this);
            }
            topicOrderDao = this.topicOrderDao;
        }
        return topicOrderDao;
    }

    /**
     * The theory tutor's DAO, created like the others. Its table comes with the prepackaged
     * database only; it is tracked for the clip flows but neither validated nor cleared.
     */
    @Override // uk.syroza.db.AppDatabase
    public final TheoryTutorDao theoryTutorDao() {
        TheoryTutorDao theoryTutorDao;
        if (this.theoryTutorDao != null) {
            return this.theoryTutorDao;
        }
        synchronized (this) {
            if (this.theoryTutorDao == null) {
                this.theoryTutorDao = new TheoryTutorDao(this);
            }
            theoryTutorDao = this.theoryTutorDao;
        }
        return theoryTutorDao;
    }
}
