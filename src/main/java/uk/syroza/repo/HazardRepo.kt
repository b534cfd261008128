package uk.syroza.repo

import androidx.room.withTransaction
import animation.transition.HazardClipMapper
import app.exam.models.HazardClipWithProgress
import app.exam.models.HazardExamVideoResult
import com.fredporciuncula.flow.preferences.Preference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import uk.syroza.R
import uk.syroza.data.HazardClipCategory
import uk.syroza.db.AppDatabase
import uk.syroza.db.entities.HazardVideo
import uk.syroza.db.pojo.HazardDvsaCategory
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.db.pojo.VehicleType
import uk.syroza.repo.finalizeExamAndReturnResults as finalizeExamAndReturnResultsInTransaction
import uk.syroza.repo.prepareExamVideos as prepareExamVideosInTransaction
import uk.syroza.repo.submitScore as submitScoreInTransaction

class HazardRepo {
    @get:JvmName("database")
    lateinit var database: AppDatabase

    lateinit var vehicleType: Preference<VehicleType>

    fun getDatabase(): AppDatabase = database

    /**
     * Get progress for a single category.
     */
    suspend fun getCategoryProgress(category: HazardClipCategory): Int {
        val progress = database.hazardDao()
            .getHazardCategoryScores(category.mainCategory, category.dvsaCategory)
            .first()
        // Truncated whole percentage. For example, 3 passed of 4 gives 75. With 0 of 0, the result
        // is NaN, which converts to 0.
        return (progress.passed / progress.total.toFloat() * 100).toInt()
    }

    /**
     * Get progress for all categories for a group.
     */
    suspend fun getCategoriesProgressSummary(): Pair<Map<HazardMainCategory, Int>, Int> {
        val mainCategoryProgress = database.hazardDao().getHazardCategoryScores()
        val introCategoryScore = database.hazardDao().getMainCategoryScore(HazardMainCategory.INTRODUCTION)

        // Transform query to group categories
        var totalVideosAttempted = 1
        // The introduction counts as one video. It adds a pass only when its score is exactly 100,
        // and partial scores add nothing.
        var totalPassed = if (introCategoryScore.score == 100) 1 else 0

        // Each entry is a truncated percentage. If a main category appears twice, the later row
        // wins the map entry, but both rows still add to the totals.
        val groupProgress = mainCategoryProgress.associate { categoryProgress ->
            val passPercentage = (categoryProgress.passed.toFloat()).div(categoryProgress.total) * 100
            totalVideosAttempted += categoryProgress.total
            totalPassed += categoryProgress.passed
            return@associate categoryProgress.mainCategory to passPercentage.toInt()
        }.toMutableMap()

        // Combine percentages
        groupProgress[HazardMainCategory.INTRODUCTION] = introCategoryScore.score
        // Example: intro at 100 with rows 3/4 and 1/4 gives (1+3+1)/(1+4+4) = 55.5%, returned as
        // 55.
        val totalProgress = totalPassed.toFloat().div(totalVideosAttempted) * 100

        return Pair(groupProgress, totalProgress.toInt())
    }

    /**
     * Records the score obtained in a hazard video by a student into the database
     *
     * @param score The score obtained.
     *
     * @param hazardId The hazard video id where the user guessed the score.
     */
    suspend fun submitScore(hazardId: Long, score: Int) {
        // Runs the score recording inside one Room transaction, so its writes commit or roll back
        // together.
        database.withTransaction { submitScoreInTransaction(hazardId, score) }
    }

    suspend fun finalizeExamAndReturnResults(): Pair<Int, List<HazardExamVideoResult>> =
        database.withTransaction { finalizeExamAndReturnResultsInTransaction() }

    suspend fun loadExamResults() = finalizeExamAndReturnResults()

    // Prepares the hazard exam videos inside a single transaction
    suspend fun prepareExamVideos(pencils: Int): List<HazardVideo> =
        database.withTransaction { prepareExamVideosInTransaction(pencils) }

    suspend fun getCategoryStats() = getCategoriesProgressSummary()

    /**
     * The clips of a category with their practice scores, re-read when a score changes. For the
     * DVSA licensed clips, HazardClipMapper adds the built-in clips the database lacks.
     */
    fun getClips(category: HazardClipCategory): Flow<List<HazardClipWithProgress>> = flow {
        database.hazardDao().getClips(category.mainCategory, category.dvsaCategory)
            .collect(HazardClipMapper(this, category, this@HazardRepo, 1))
    }

    companion object {
        // Maps each DVSA category to its string and drawable resources.
        val dvsaCategoryResources = mapOf(
            HazardDvsaCategory.RESIDENTIAL to Pair(R.string.hazard_bg_res, R.drawable.hazard_residential),
            HazardDvsaCategory.RURAL_ROADS to Pair(R.string.hazard_bg_rural, R.drawable.hazard_rural),
            HazardDvsaCategory.MOTORWAYS to Pair(R.string.hazard_bg_motorway, R.drawable.hazard_motorway),
            HazardDvsaCategory.TRICKY_CONDITIONS to Pair(R.string.hazard_bg_tricky, R.drawable.hazard_tricky)
        )

        val mainCategoryTitles = mapOf(
            HazardMainCategory.INTRODUCTION to R.string.introduction,
            HazardMainCategory.DVSA_LICENSED to R.string.dvsa_licensed_clips,
            HazardMainCategory.BONUS_CLIPS to R.string.bonus_clips, HazardMainCategory.EXTRA_CLIPS to R.string.extra_clips
        )
    }
}
