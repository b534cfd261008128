/*
 * Looks up hazard data for one main category. When invoked with a SQLiteConnection, it converts
 * the category to its stored code, binds it as the only parameter and reads the rows, closing the
 * statement in a finally block. Variants 0 and 1 run the same query and return one HazardScore, or
 * null when the category has no practice result. Any other variant returns every video in the
 * category. Failures are rethrown unchanged.
 */
package app.db.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import uk.syroza.db.entities.HazardVideo;
import uk.syroza.db.pojo.HazardDvsaCategory;
import uk.syroza.db.pojo.HazardMainCategory;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.db.converters.Converters;
import app.exam.models.HazardScore;

public final class HazardVideoByCategoryQuery implements Function1 {
    // Selects which of the queries runs
    public final int variant;
    public final HazardDao dao;
    /**
     * The category is converted with Converters.fromMainCategory before binding. When that gives
     * null, NULL is bound, and category = NULL matches no row in SQL, so variants 0 and 1 return
     * null and the default returns an empty list.
     */
    public final HazardMainCategory category;

    public HazardVideoByCategoryQuery(final HazardDao dao, final HazardMainCategory category, final int variant) {
        this.variant = variant;
        this.dao = dao;
        this.category = category;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (variant) {
                case 0:
                    {
                        // LIMIT 1 with no ORDER BY returns whichever matching practice result
                        // SQLite reaches first, so this query does not fix which video is chosen.
                        final SQLiteStatement query = ((SQLiteConnection) o).prepare("SELECT id, score FROM practice_hazard_result JOIN hazard_video USING (id) WHERE category = ? LIMIT 1");
                        HazardScore score;
                        try {
                            final Integer fromMainCategory = Converters.fromMainCategory(this.category);
                            if (fromMainCategory == null) {
                                query.bindNull(1);
                            } else {
                                query.bindLong(1, fromMainCategory.intValue());
                            }
                            // step returns false when no row matches; that case yields null rather
                            // than an exception.
                            if (query.step()) {
                                final long id = query.getLong(0);
                                // id and score are read by position, as the SELECT names them, and
                                // score is narrowed from long to int.
                                final int value = (int) query.getLong(1);
                                score = new HazardScore(id, value);
                            } else {
                                score = null;
                            }
                        } finally {
                            query.close();
                        }
                        return score;
                    }
                case 1:
                    {
                        // Uses the same query, binding and mapping as variant 0.
                        final SQLiteStatement query = ((SQLiteConnection) o).prepare("SELECT id, score FROM practice_hazard_result JOIN hazard_video USING (id) WHERE category = ? LIMIT 1");
                        HazardScore score;
                        try {
                            final Integer fromMainCategory = Converters.fromMainCategory(this.category);
                            if (fromMainCategory == null) {
                                query.bindNull(1);
                            } else {
                                query.bindLong(1, fromMainCategory.intValue());
                            }
                            if (query.step()) {
                                final long id = query.getLong(0);
                                final int value = (int) query.getLong(1);
                                score = new HazardScore(id, value);
                            } else {
                                score = null;
                            }
                        } finally {
                            query.close();
                        }
                        return score;
                    }
                default:
                    {
                        // SELECT * leaves column order to the table, so indexes are looked up by
                        // name below, and a missing column throws before any row is read.
                        final SQLiteStatement query = ((SQLiteConnection) o).prepare("SELECT * FROM hazard_video WHERE category = ?");
                        ArrayList<HazardVideo> list;
                        try {
                            final Integer fromMainCategory = Converters.fromMainCategory(this.category);
                            if (fromMainCategory == null) {
                                query.bindNull(1);
                            } else {
                                query.bindLong(1, fromMainCategory.intValue());
                            }
                            final int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
                            final int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "clip_name");
                            final int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "file_name");
                            final int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "score_start");
                            final int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "score_step");
                            final int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "category");
                            final int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "dvsa_category");
                            final int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "size");
                            list = new ArrayList<>();
                            while (query.step()) {
                                final long long1 = query.getLong(columnIndex);
                                final String string = query.isNull(columnIndex2) ? null : query.getText(columnIndex2);
                                final String string2 = query.isNull(columnIndex3) ? null : query.getText(columnIndex3);
                                // score_start is narrowed to int, and score_step is narrowed from
                                // double to float.
                                final int n = (int) query.getLong(columnIndex4);
                                final float n2 = (float) query.getDouble(columnIndex5);
                                Integer mainCode;
                                // A NULL category column becomes a null code before conversion.
                                if (query.isNull(columnIndex6)) {
                                    mainCode = null;
                                } else {
                                    mainCode = (int) query.getLong(columnIndex6);
                                }
                                final HazardMainCategory main = Converters.toMainCategory(mainCode);
                                final HazardDvsaCategory dvsa = Converters.toDvsaCategory(query.isNull(columnIndex7) ? null
                                        : Integer.valueOf((int) query.getLong(columnIndex7)));
                                final long long2 = query.getLong(columnIndex8);
                                // Each row becomes one HazardVideo, in the order SQLite returns
                                // them, since the query has no ORDER BY.
                                list.add(new HazardVideo(long1, string, string2, n, n2, main, dvsa, long2));
                            }
                        } finally {
                            query.close();
                        }
                        return list;
                    }
            }
        } catch (Throwable throwable) {
            // The original throwable, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
