/*
 * Counts, for each main hazard category, how many practice hazard results reach a minimum score
 * and how many there are in all, with optional category filters. Invoking it with a
 * SQLiteConnection binds six parameters in order and maps each grouped row to a
 * HazardCategoryScore. The statement is closed in finally. A filter set to null switches off its
 * clause.
 */
package app.db.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import uk.syroza.db.pojo.HazardDvsaCategory;
import uk.syroza.db.pojo.HazardMainCategory;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.db.converters.Converters;
import app.exam.models.HazardCategoryScore;

public final class HazardCategoryStatsQuery implements Function1 {
    public final HazardDao dao;
    /**
     * A result counts as passed when its stored score is greater than or equal to this value.
     */
    public final int minScore;
    public final HazardMainCategory mainCategory;
    public final HazardDvsaCategory dvsaCategory;
    public final HazardMainCategory excludeCategory;

    public HazardCategoryStatsQuery(final HazardDao dao, final int minScore, final HazardMainCategory mainCategory, final HazardDvsaCategory dvsaCategory, final HazardMainCategory excludeCategory) {
        this.dao = dao;
        this.minScore = minScore;
        this.mainCategory = mainCategory;
        this.dvsaCategory = dvsaCategory;
        this.excludeCategory = excludeCategory;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // SUM over the boolean score >= ? adds 1 per passing row, so scores 4, 2 and 5 with
            // minScore 4 give passed 2 and total 3. dvsaCategory is a bare column under GROUP BY
            // category, so SQLite takes it from one row of each group.
            final SQLiteStatement query = ((SQLiteConnection) o).prepare("\n        SELECT hv.category as mainCategory, hv.dvsa_category as dvsaCategory, SUM(hr.score >= ?) as passed, count(*) as total\n        FROM hazard_video hv JOIN practice_hazard_result hr USING(id)\n        WHERE (? IS NULL OR category = ?) AND (? IS NULL OR dvsa_category = ?) AND category <> ?\n\t\tGROUP by category\n    ");
            long minScore = this.minScore;
            ArrayList<HazardCategoryScore> list;
            try {
                query.bindLong(1, minScore);
                final Integer fromMainCategory = Converters.fromMainCategory(this.mainCategory);
                // Each filter appears twice in the SQL, once in "? IS NULL" and once as the
                // compared value, so the same code is bound to both slots. A null code binds NULL
                // to both, and the first test then makes that clause true for every row.
                if (fromMainCategory == null) {
                    query.bindNull(2);
                }
                else {
                    query.bindLong(2, fromMainCategory.intValue());
                }
                final Integer fromMainCategory2 = Converters.fromMainCategory(this.mainCategory);
                if (fromMainCategory2 == null) {
                    query.bindNull(3);
                }
                else {
                    query.bindLong(3, fromMainCategory2.intValue());
                }
                final Integer fromDvsaCategory = Converters.fromDvsaCategory(this.dvsaCategory);
                if (fromDvsaCategory == null) {
                    query.bindNull(4);
                }
                else {
                    query.bindLong(4, fromDvsaCategory.intValue());
                }
                final Integer fromDvsaCategory2 = Converters.fromDvsaCategory(this.dvsaCategory);
                if (fromDvsaCategory2 == null) {
                    query.bindNull(5);
                }
                else {
                    query.bindLong(5, fromDvsaCategory2.intValue());
                }
                // Parameter 6 drops rows whose category equals the excluded code.
                final Integer fromMainCategory3 = Converters.fromMainCategory(this.excludeCategory);
                if (fromMainCategory3 == null) {
                    query.bindNull(6);
                }
                else {
                    query.bindLong(6, fromMainCategory3.intValue());
                }
                list = new ArrayList<>();
                while (query.step()) {
                    final HazardMainCategory main = Converters.toMainCategory(query.isNull(0) ? null : Integer.valueOf((int) query.getLong(0)));
                    Integer dvsaCode = null;
                    if (!query.isNull(1)) {
                        dvsaCode = (int) query.getLong(1);
                    }
                    final HazardDvsaCategory dvsa = Converters.toDvsaCategory(dvsaCode);
                    // passed and total arrive as SQL integers and are narrowed from long to int.
                    final int n = (int) query.getLong(2);
                    final int n2 = (int) query.getLong(3);
                    list.add(new HazardCategoryScore(main, dvsa, n, n2));
                }
            }
            finally {
                query.close();
            }
            return list;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
