package app.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import uk.syroza.data.TheoryTutorClip
import uk.syroza.data.TheoryTutorTopicType

/**
 * The DAO of the theory tutor's video lessons (theory_tutor_clip). The table is not part of the
 * Room schema (version 5 does not validate or create it): only the prepackaged database
 * assets/questions.db holds it. topic_type is the TheoryTutorTopicType name; size is the video
 * file's byte size (the clip's duration, as for the other clips).
 */
class TheoryTutorDao(@JvmField val roomDatabase: RoomDatabase) {

    /** The clips of [type] in order, re-read when one is marked viewed. */
    fun getClipsAsFlow(type: TheoryTutorTopicType): Flow<List<TheoryTutorClip>> =
        createFlow(roomDatabase, false, arrayOf(TABLE)) { connection ->
            val statement = connection.prepare(
                "SELECT * FROM theory_tutor_clip WHERE topic_type = ? ORDER BY position ASC, clip_id ASC"
            )
            try {
                statement.bindText(1, type.name)
                val list = mutableListOf<TheoryTutorClip>()
                while (statement.step()) {
                    list.add(readClip(statement))
                }
                list
            } finally {
                statement.close()
            }
        }

    suspend fun getClip(clipId: Int): TheoryTutorClip? =
        performSuspending(roomDatabase, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM theory_tutor_clip WHERE clip_id = ? LIMIT 1")
            try {
                statement.bindLong(1, clipId.toLong())
                if (statement.step()) readClip(statement) else null
            } finally {
                statement.close()
            }
        }

    suspend fun markClipViewed(clipId: Int) {
        performSuspending(roomDatabase, false, true) { connection ->
            val statement = connection.prepare("UPDATE theory_tutor_clip SET viewed = 1 WHERE clip_id = ?")
            try {
                statement.bindLong(1, clipId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    private fun readClip(statement: SQLiteStatement) = TheoryTutorClip(
        statement.getLong(getColumnIndexOrThrow(statement, "clip_id")).toInt(),
        statement.getText(getColumnIndexOrThrow(statement, "title")),
        TheoryTutorTopicType.valueOf(statement.getText(getColumnIndexOrThrow(statement, "topic_type"))),
        statement.getLong(getColumnIndexOrThrow(statement, "viewed")) != 0L,
        statement.getText(getColumnIndexOrThrow(statement, "file_name")),
        statement.getLong(getColumnIndexOrThrow(statement, "size")),
    )

    companion object {
        const val TABLE = "theory_tutor_clip"
    }
}
