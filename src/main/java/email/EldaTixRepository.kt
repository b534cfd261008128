package email

import data.model.RoadSign
import kotlinx.coroutines.flow.Flow
import uk.syroza.db.AppDatabase

/**
 * Reads the road signs (road sign categories and their signs) from the database.
 */
class EldaTixRepository {
    /** Must be assigned before any query, or access throws. */
    lateinit var database: AppDatabase

    /** The signs of one category in id order, re-read when they change. */
    fun getEldaTix(categoryId: Int): Flow<List<RoadSign>> = database.eldaTixDao().getRoadSignsAsFlow(categoryId)
}
