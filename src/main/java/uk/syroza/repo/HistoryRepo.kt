/*
 * Turns stored hazard-perception and theory test results for the selected vehicle type within a
 * from–to range into HistoryEntry rows for display. Each method queries a DAO on database, then
 * maps every row to a score, a label of the formatted date plus the percentage (and the topic name
 * for theory), and a pass flag. Both lateinit properties must be assigned before any call.
 */
package uk.syroza.repo

import android.content.Context
import history.model.HistoryEntry
import app.rateus.choice.getTopicResources
import java.text.SimpleDateFormat
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.db.AppDatabase
import uk.syroza.db.pojo.TestType
import uk.syroza.db.pojo.VehicleType

class HistoryRepo(private val context: Context) {

    lateinit var database: AppDatabase

    lateinit var vehicleType: Preference<VehicleType>

    /**
     * Shared by every mapping below; gives day, short month name and four-digit year in the
     * default locale.
     */
    private val dateFormat = SimpleDateFormat("d MMM yyyy")

    suspend fun getHazardExamHistoryEntries(from: Long, to: Long): List<HistoryEntry> {
        // The exam result is already a percentage, so it is shown as is and passes from 60.
        return database.hazardDao().getExamHistoryForHazardPerception(vehicleType.get(), from, to)
            .map { e -> HistoryEntry(e.result, "${dateFormat.format(e.timestamp)}\n(${e.result}%)", e.result >= 60) }
    }

    suspend fun getHazardPracticeHistoryEntries(from: Long, to: Long): List<HistoryEntry> {
        return database.hazardDao().getPracticeHistoryForHazardPerception(vehicleType.get(), from, to)
            .map { e ->
                // A practice score is out of 5
                val percentage = e.score * 100 / 5
                // Integer maths: a score of 3 gives 300 / 5 = 60%, the lowest pass, and 4 gives
                // 80%.
                HistoryEntry(percentage, "${dateFormat.format(e.timestamp)}\n($percentage%)", e.score >= 3)
            }
    }

    suspend fun getTheoryHistory(type: TestType, from: Long, to: Long): List<HistoryEntry> {
        return database.questionDao().getTestHistory(vehicleType.get(), type, from, to)
            .map { e ->
                val topic = e.topic
                // A row without a topic gets an empty name, so its label ends in " (72%)" with a
                // leading space.
                val topicName = if (topic != null) context.getString(topic.getTopicResources().titleRes) else ""
                HistoryEntry(e.percentage, "${dateFormat.format(e.timestamp)}\n$topicName (${e.percentage}%)", e.percentage >= 60)
            }
    }

    suspend fun getTheoryPracticeHistoryEntries(from: Long, to: Long) = getTheoryHistory(TestType.PRACTICE, from, to)

    suspend fun getTheoryExamHistoryEntries(from: Long, to: Long) = getTheoryHistory(TestType.EXAM, from, to)
}
