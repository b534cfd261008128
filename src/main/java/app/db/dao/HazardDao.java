/*
 * Groups the hazard insert adapters for one database and offers a suspending save of a practice
 * hazard result. saveResultInTransaction passes the database, a UiActionHandler built with code 3,
 * this dao and the result to DBUtil.performSuspending, and returns whatever that call returns.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.db.converters.Converters;
import kotlin.coroutines.Continuation;
import data.model.PracticeHazardResult;
import ui.callbacks.UiActionHandler;
import uk.syroza.db.AppDatabase;

public final class HazardDao extends HazardDaoApi {
    public final Converters converters = Converters.INSTANCE;

    public final RoomDatabase database;

    public final HazardEntityInsertAdapter practiceResultAdapter;

    public final HazardEntityInsertAdapter practiceHistoryAdapter;

    public final HazardEntityInsertAdapter examVideoAdapter;

    public final HazardEntityInsertAdapter hazardVideoAdapter;

    public final HazardEntityInsertAdapter examHistoryAdapter;

    /**
     * Each adapter gets this dao as owner and a kind from 0 to 4 that fixes its table. Kinds 1, 3
     * and 4 cast the owner back to HazardDao to reach converters, so these adapters must stay
     * owned by a HazardDao.
     */
    public HazardDao(AppDatabase database) {
        this.database = database;
        practiceResultAdapter = new HazardEntityInsertAdapter(this, 0);
        practiceHistoryAdapter = new HazardEntityInsertAdapter(this, 1);
        examVideoAdapter = new HazardEntityInsertAdapter(this, 2);
        hazardVideoAdapter = new HazardEntityInsertAdapter(this, 3);
        examHistoryAdapter = new HazardEntityInsertAdapter(this, 4);
    }

    public final Object saveResultInTransaction(PracticeHazardResult practiceHazardResult, Continuation continuation) {
        // Runs the write suspending, not read-only, inside a transaction
        return DBUtil.performSuspending(this.database, false, true, new UiActionHandler(3, this, practiceHazardResult), continuation);
    }
}
