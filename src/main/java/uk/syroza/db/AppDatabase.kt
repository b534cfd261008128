package uk.syroza.db

import androidx.room.RoomDatabase
import app.db.dao.HazardDao
import app.db.dao.QuestionRepository
import app.db.dao.ReportDao
import app.db.dao.RuleTopicSource
import app.db.dao.TheoryTutorDao
import app.db.dao.TopicOrderDao

/**
 * Room generates the implementation, and each abstract accessor returns the DAO bound to this
 * database. The other accessors are the names callers use for the same DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun hazardDao(): HazardDao
    abstract fun ruleTopicSource(): RuleTopicSource
    abstract fun questionDao(): QuestionRepository
    abstract fun reportDao(): ReportDao
    abstract fun topicOrderDao(): TopicOrderDao

    fun questionRepository(): QuestionRepository = questionDao()
    fun questionsDao(): QuestionRepository = questionDao()
    fun testSessionDao(): QuestionRepository = questionDao()
    fun contentDao(): QuestionRepository = questionDao()
    fun ruleDao(): RuleTopicSource = ruleTopicSource()
    fun rulesDao(): RuleTopicSource = ruleTopicSource()
    fun topicDao(): RuleTopicSource = ruleTopicSource()
    fun guideDao(): TopicOrderDao = topicOrderDao()
    fun eldaTixDao(): TopicOrderDao = topicOrderDao()

    /** The theory tutor's clips (a table of the prepackaged database only, outside the Room schema). */
    abstract fun theoryTutorDao(): TheoryTutorDao
}
