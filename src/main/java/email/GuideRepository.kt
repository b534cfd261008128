package email

import data.model.Guide
import kotlinx.coroutines.flow.Flow
import uk.syroza.db.AppDatabase

/**
 * Reads the Highway Code guides from the database.
 */
class GuideRepository {
    /** Must be assigned before any query, or access throws. */
    lateinit var database: AppDatabase

    /** Every guide in id order, re-read when one is marked read. */
    fun getGuides(): Flow<List<Guide>> = database.guideDao().getGuidesAsFlow()
}
