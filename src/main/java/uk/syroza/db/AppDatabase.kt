package uk.syroza.db

import androidx.room.RoomDatabase
import app.db.dao.HazardDao
import dao.QuestionRepository
import app.db.dao.ReportDao
import app.db.dao.RuleTopicSource
import dao.TestSessionDao

/**
 * Room generates the implementation, and each abstract accessor returns the DAO bound to this
 * database.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun hazardDao(): HazardDao
    abstract fun ruleTopicSource(): RuleTopicSource
    abstract fun questionRepository(): QuestionRepository
    abstract fun reportDao(): ReportDao
    abstract fun testSessionDao(): TestSessionDao
}
