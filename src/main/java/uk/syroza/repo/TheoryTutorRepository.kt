package uk.syroza.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import uk.syroza.data.TheoryTutorClip
import uk.syroza.data.TheoryTutorTopicType
import uk.syroza.db.AppDatabase

/** Reads the theory tutor's clips from the database (theoryTutorDao). */
class TheoryTutorRepository(val database: AppDatabase) {

    /** The clips of [type] in order, re-read when one is marked watched. */
    fun getClips(type: TheoryTutorTopicType): Flow<List<TheoryTutorClip>> =
        database.theoryTutorDao().getClipsAsFlow(type)

    suspend fun getClip(clipId: Int): TheoryTutorClip? = database.theoryTutorDao().getClip(clipId)

    /** Clips of [type] watched, and all of them. */
    fun getStats(type: TheoryTutorTopicType): Flow<Pair<Int, Int>> =
        getClips(type).map { clips -> clips.count { it.viewed } to clips.size }
}
