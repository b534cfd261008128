/*
 * Writes one score into the hazard_exam_video row of a given video id when invoked with a
 * SQLiteConnection, and returns Unit. If no row has that id, the update changes nothing and raises
 * no error. A single step runs the statement, and the finally block closes it.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class HazardExamVideoScoreUpdate implements Function1 {
    public final int score;
    public final long videoID;

    public HazardExamVideoScoreUpdate(long videoID, int score) {
        this.score = score;
        this.videoID = videoID;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            final SQLiteStatement query = ((SQLiteConnection) o).prepare("UPDATE hazard_exam_video set score = ? WHERE id = ?");
            // The int score is widened to long for bindLong.
            long score = this.score;
            try {
                query.bindLong(1, score);
                query.bindLong(2, this.videoID);
                query.step();
                return Unit.INSTANCE;
            } finally {
                query.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
