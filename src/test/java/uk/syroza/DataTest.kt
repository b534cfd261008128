/*
 * Checks the Room database the app builds: the questions loaded on first launch, the row counts of
 * tables an opened database holds, and the migration chain from a version 1 file to version 5.
 * Counts are read with one helper that returns the first column of a single-row query, and each
 * test closes the database it used.
 */
package uk.syroza

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.db.schema.Migrations
import app.di.AppComponent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.syroza.db.AppDatabase

@RunWith(RobolectricTestRunner::class)
class DataTest {

    /**
     * The generated component is cast to AppComponent to reach appDatabase.
     */
    private val component get() = Launcher.app.generatedComponent() as AppComponent

    private fun AppDatabase.count(sql: String): Int =
        openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun theFirstLaunchLoadsTheQuestionBankIntoTheDatabase() {
        Launcher.start()
        val db = component.appDatabase()
        // car, bike, LGV and PCV files: 10, 8, 8 and 8 questions (the asset brings the car video
        // and ADI questions)
        val byVehicle = "SELECT COUNT(*) FROM question WHERE question_video IS NULL AND category = "
        // Only this count is waited on; the other categories are read once it holds.
        assertTrue("questions loaded", Launcher.idleUntil { db.count(byVehicle + 0) == 8 })
        assertEquals(10, db.count(byVehicle + 1))
        assertEquals(8, db.count(byVehicle + 4))
        assertEquals(8, db.count(byVehicle + 3))
        // After the load the stored core.version is 1.
        assertEquals(1, Launcher.settings.getInt("core.version", 0))
        db.close()
    }

    @Test
    fun anOpenedDatabaseHoldsTheAssetsRows() {
        val db = component.appDatabase()
        assertEquals(19, db.count("SELECT COUNT(*) FROM hazard_video"))
        assertEquals(19, db.count("SELECT COUNT(*) FROM practice_hazard_result"))
        assertEquals(27, db.count("SELECT COUNT(*) FROM rule"))
        assertEquals(3, db.count("SELECT COUNT(*) FROM guide"))
        assertEquals(12, db.count("SELECT COUNT(*) FROM road_sign"))
        assertEquals(63, db.count("SELECT COUNT(*) FROM topic_order"))
        db.close()
    }

    @Test
    fun theMigrationsTakeAVersion1DatabaseToVersion5() {
        val file = Launcher.app.getDatabasePath("v1")
        // getDatabasePath may point into a folder not yet created.
        file.parentFile!!.mkdirs()
        // version 1: the sample database before topic_order (1 -> 2) and user_question_for_count (4 -> 5)
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            File("src/main/db/questions.sql").readLines().filterNot { it.startsWith("--") }
                .joinToString("\n").split(";\n").map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("PRAGMA") && !it.startsWith("BEGIN") && !it.startsWith("COMMIT") }
                .filterNot { "topic_order" in it || "user_question_for_count" in it }
                .forEach { old.execSQL(it) }
            // Gives rule 4 a site-relative link, so the check at the end can see the migrations
            // rewrite it to a full address.
            old.execSQL("UPDATE rule SET description = '<a href=\"/guidance/the-highway-code/using-the-road-159-to-203#rule195\">195</a>' WHERE _id = 4")
            // Marking the file version 1 makes Room run the migrations from there.
            old.version = 1
        }
        val db = Room.databaseBuilder(Launcher.app, AppDatabase::class.java, "v1")
            .addMigrations(Migrations.first, Migrations.second, Migrations.third, Migrations.fourth).build()
        assertEquals(5, db.openHelper.readableDatabase.version)
        assertEquals(63, db.count("SELECT COUNT(*) FROM topic_order"))
        assertEquals(0, db.count("SELECT COUNT(*) FROM user_question_for_count"))
        // The relative link of rule 4 now starts with the full gov.uk address.
        assertEquals(1, db.count("SELECT COUNT(*) FROM rule WHERE _id = 4 AND description LIKE '%href=\"https://www.gov.uk/guidance/%'"))
        db.close()
    }
}
