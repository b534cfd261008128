package uk.syroza.db;

import dao.QuestionDaoApi;
import app.db.dao.QuestionDao;
import app.db.dao.HazardDao;
import app.db.dao.ReportDao;
import app.db.dao.RuleTopicSource;
import dao.TopicOrderDao;

import U1.G_2;

import app.db.schema.DatabaseSchemaCallback;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile HazardDao hazardDao;
    public volatile QuestionDao questionDao;
    public volatile ReportDao reportDao;
    public volatile RuleTopicSource ruleTopicSource;
    public volatile TopicOrderDao topicOrderDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker d() {
        // Lists every table this database tracks. A query reading a table left off this list is
        // not notified when that table changes. Both maps are empty.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "accident_report", "exam_question", "exam_hazard_history", "guide", "hazard_exam_video", "hazard_video", "road_sign", "road_signs_category", "rule", "rule_topic", "session_question", "theory_best_result", "test_session", "user_question", "user_question_for_count", "practice_hazard_result", "practice_hazard_history", "question", "question_video", "theory_test_history", "topic_order");
    }

    @Override // androidx.room.RoomDatabase
    public final G_2 e() {
        return new DatabaseSchemaCallback(this);
    }

    @Override // androidx.room.RoomDatabase
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set j() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map k() {
        // Every DAO key maps to an empty list. The key is QuestionDaoApi, the type questionDao()
        // returns, not the concrete QuestionDao.
        HashMap hashMap = new HashMap();
        hashMap.put(QuestionDaoApi.class, Collections.emptyList());
        hashMap.put(ReportDao.class, Collections.emptyList());
        hashMap.put(TopicOrderDao.class, Collections.emptyList());
        hashMap.put(HazardDao.class, Collections.emptyList());
        hashMap.put(RuleTopicSource.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked lazy creation. The volatile read skips the lock once the DAO exists, and the
     * re-check inside the lock keeps two racing threads from each building one. The other DAO
     * accessors follow the same pattern.
     */
    @Override // uk.syroza.db.AppDatabase
    public final HazardDao hazardDao() {
        HazardDao hazardDao;
        if (this.hazardDao != null) {
            return this.hazardDao;
        }
        synchronized (this) {
            if (this.hazardDao == null) {
                this.hazardDao = new HazardDao(this);
            }
            // The field is read under the lock, so a thread that lost the race returns the
            // winner's instance rather than its own.
            hazardDao = this.hazardDao;
        }
        return hazardDao;
    }

    @Override // uk.syroza.db.AppDatabase
    public final RuleTopicSource ruleTopicSource() {
        RuleTopicSource ruleTopicSource;
        if (this.ruleTopicSource != null) {
            return this.ruleTopicSource;
        }
        synchronized (this) {
            if (this.ruleTopicSource == null) {
                this.ruleTopicSource = new RuleTopicSource(this, 0);
            }
            ruleTopicSource = this.ruleTopicSource;
        }
        return ruleTopicSource;
    }

    @Override // uk.syroza.db.AppDatabase
    public final QuestionDaoApi questionDao() {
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
                this.topicOrderDao = new TopicOrderDao(this, 0);
            }
            topicOrderDao = this.topicOrderDao;
        }
        return topicOrderDao;
    }
}
