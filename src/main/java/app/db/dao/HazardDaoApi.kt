package app.db.dao

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.exam.models.HazardCategoryScore
import app.exam.models.HazardClipWithProgress
import app.exam.models.HazardExamVideoResult
import app.exam.models.HazardScore
import data.model.ExamHazardHistory
import data.model.HazardExamVideoEntity
import data.model.PracticeHazardHistory
import data.model.PracticeHazardResult
import kotlinx.coroutines.flow.Flow
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.db.pojo.VehicleType

/**
 * The Room DAO of the hazard perception tables (hazard_video, practice_hazard_*, hazard_exam_video,
 * exam_hazard_history). HazardDao implements it: it holds the database and the insert adapters, and
 * each query below runs one of the query objects of this package on it.
 */
abstract class HazardDaoApi {
    private val dao: HazardDao
        get() = this as HazardDao

    /** Stores a practice result, replacing the clip's stored one. */
    abstract suspend fun saveResultInTransaction(practiceHazardResult: PracticeHazardResult)

    /** Records a finished hazard exam. */
    suspend fun saveResultInTransaction(examHazardHistory: ExamHazardHistory) {
        performSuspending(dao.database, false, true) { dao.examHistoryAdapter.insert(it, examHazardHistory) }
    }

    suspend fun updatePracticeResult(practiceHazardResult: PracticeHazardResult) {
        performSuspending(dao.database, false, true) { dao.practiceResultAdapter.insert(it, practiceHazardResult) }
    }

    suspend fun insertPracticeHistory(practiceHazardHistory: PracticeHazardHistory) {
        performSuspending(dao.database, false, true) { dao.practiceHistoryAdapter.insert(it, practiceHazardHistory) }
    }

    suspend fun insertVideo(hazardVideo: HazardVideo) {
        performSuspending(dao.database, false, true) { dao.hazardVideoAdapter.insert(it, hazardVideo) }
    }

    suspend fun insertExamVideos(examVideos: List<HazardExamVideoEntity>) {
        performSuspending(dao.database, false, true) { dao.examVideoAdapter.insert(it, examVideos) }
    }

    suspend fun getPracticeResult(id: Long): PracticeHazardResult =
        performSuspending(dao.database, true, false, PracticeResultQuery(id, 0)) as PracticeHazardResult

    /**
     * Passed (score at least minScore) and total clips per main category, all main categories but
     * excludeCategory when mainCategory is null, DVSA categories filtered the same way.
     */
    suspend fun getHazardCategoryScores(
        mainCategory: HazardMainCategory? = null,
        dvsaCategory: HazardDvsaCategory? = null,
        minScore: Int = PASS_SCORE,
        excludeCategory: HazardMainCategory = HazardMainCategory.INTRODUCTION,
    ): List<HazardCategoryScore> =
        performSuspending(dao.database, true, false, HazardCategoryStatsQuery(dao, minScore, mainCategory, dvsaCategory, excludeCategory)) as List<HazardCategoryScore>

    /** Passed and total clips per DVSA category. */
    suspend fun getDvsaCategoryScores(minScore: Int = PASS_SCORE): List<HazardCategoryScore> =
        performSuspending(dao.database, true, false, RuleTopicStatsQuery(minScore, 0, dao)) as List<HazardCategoryScore>

    /** The practice score of the category's clip (the introduction has a single clip). */
    suspend fun getMainCategoryScore(category: HazardMainCategory): HazardScore =
        performSuspending(dao.database, true, false, HazardVideoByCategoryQuery(dao, category, 0)) as HazardScore

    /** Like getMainCategoryScore, re-read when a practice result changes. */
    fun observeHazards(category: HazardMainCategory): Flow<HazardScore> =
        createFlow(dao.database, false, arrayOf("practice_hazard_result", "hazard_video"), HazardVideoByCategoryQuery(dao, category, 1)) as Flow<HazardScore>

    suspend fun getHazardVideosByMainCategory(category: HazardMainCategory): List<HazardVideo> =
        performSuspending(dao.database, true, false, HazardVideoByCategoryQuery(dao, category, 2)) as List<HazardVideo>

    /** The clips of a category with their practice scores, re-read when a score changes. */
    fun getClips(mainCategory: HazardMainCategory, dvsaCategory: HazardDvsaCategory?): Flow<List<HazardClipWithProgress>> =
        createFlow(dao.database, false, arrayOf("hazard_video", "practice_hazard_result"), QueryFunctionAction(dao, mainCategory, dvsaCategory, 0)) as Flow<List<HazardClipWithProgress>>

    /** The clips of the current hazard exam in exam order. */
    suspend fun getExamVideos(): List<HazardVideo> =
        performSuspending(dao.database, true, false, ExamHazardVideoQuery(dao, 1)) as List<HazardVideo>

    /** The clips of the current hazard exam with the scores given. */
    suspend fun getExamVideoResults(): List<HazardExamVideoResult> =
        performSuspending(dao.database, true, false, ExamHazardVideoQuery(dao, 0)) as List<HazardExamVideoResult>

    suspend fun saveExamVideoScore(score: Int, videoId: Long) {
        performSuspending(dao.database, false, true, HazardExamVideoScoreUpdate(videoId, score))
    }

    suspend fun clearExamVideos() {
        performSuspending(dao.database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM hazard_exam_video")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    suspend fun getExamHistoryForHazardPerception(vehicleType: VehicleType, from: Long, to: Long): List<ExamHazardHistory> =
        performSuspending(dao.database, true, false, HazardHistoryQuery(dao, vehicleType, from, to, 0)) as List<ExamHazardHistory>

    suspend fun getPracticeHistoryForHazardPerception(vehicleType: VehicleType, from: Long, to: Long): List<PracticeHazardHistory> =
        performSuspending(dao.database, true, false, HazardHistoryQuery(dao, vehicleType, from, to, 1)) as List<PracticeHazardHistory>

    /**
     * Makes the relative Highway Code links of rule 124 absolute, like the 1 to 2 migration does
     * for the other rules.
     */
    suspend fun updateRule124() {
        performSuspending(dao.database, false, true) { connection ->
            val statement = connection.prepare("UPDATE rule SET description = replace(description, ?, ?) WHERE _id = ?")
            try {
                statement.bindText(1, "href=\"/guidance/the-highway-code/")
                statement.bindText(2, "href=\"https://www.gov.uk/guidance/the-highway-code/")
                statement.bindLong(3, 124L)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        /** A practice clip counts as passed from this score (out of 5) upwards. */
        const val PASS_SCORE = 3
    }
}
