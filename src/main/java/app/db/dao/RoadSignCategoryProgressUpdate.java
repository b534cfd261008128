/*
 * Raises the completed percentage of one road sign category when invoked with a SQLiteConnection,
 * and never lowers it, because the WHERE clause matches only while the stored value is below the
 * new one. For example, a stored 40 with a new 60 becomes 60, while a new 25 leaves 40. It returns
 * Unit, and the statement is closed in finally.
 */
package app.db.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class RoadSignCategoryProgressUpdate implements Function1 {
    public final float percentage;
    public final int categoryId;

    public RoadSignCategoryProgressUpdate(int categoryId, float percentage) {
        this.percentage = percentage;
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            final SQLiteStatement query = ((SQLiteConnection) o)
                    .prepare("\n        UPDATE road_signs_category\n        SET completed_percentage = ?\n        WHERE _id = ? AND completed_percentage < ?\n    ");
            // The float is widened to double for bindDouble.
            double percentage = this.percentage;
            try {
                query.bindDouble(1, percentage);
                query.bindLong(2, this.categoryId);
                // The same value is bound again as parameter 3, the comparison that makes the
                // update one-way.
                query.bindDouble(3, percentage);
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
