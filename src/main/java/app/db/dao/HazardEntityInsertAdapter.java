/*
 * Binds hazard entities to insert statements as a Room EntityInsertAdapter, with one class serving
 * six tables through a kind code. createQuery returns the SQL for the kind, and bind fills its
 * placeholders from the matching entity in the same column order, so the two switches must change
 * together. Enum-like fields go through static Converters methods, reached through an owner that
 * kinds 1, 3 and 4 cast to HazardDao. An id bound as 0 into a nullif(?, 0) slot is stored as NULL
 * rather than 0.
 */
package app.db.dao;

import androidx.room.EntityInsertAdapter;
import app.db.converters.Converters;
import data.model.AccidentReport;
import data.model.ExamHazardHistory;
import data.model.HazardExamVideoEntity;
import data.model.PracticeHazardHistory;
import data.model.PracticeHazardResult;
import androidx.sqlite.SQLiteStatement;
import uk.syroza.db.entities.HazardVideo;
import uk.syroza.db.pojo.VehicleType;

public final class HazardEntityInsertAdapter extends EntityInsertAdapter<Object> {
    // Picks the table: 0-4 are the hazard tables, anything else the accident report table
    public final int kind;
    /**
     * Typed as Object, so any owner is accepted here. Kinds 1, 3 and 4 cast it to HazardDao and
     * throw ClassCastException otherwise; the other kinds never read it.
     */
    public final Object owner;

    public HazardEntityInsertAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Parameters are 1-based and follow the column list that createQuery gives for the same kind.
     * The entity must be the class that kind expects, or the cast throws before anything is bound.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                PracticeHazardResult practiceHazardResult = (PracticeHazardResult) entity;
                statement.bindLong(1, practiceHazardResult.getId());
                statement.bindLong(2, practiceHazardResult.getScore());
                return;
            case 1:
                PracticeHazardHistory practiceHazardHistory = (PracticeHazardHistory) entity;
                HazardDao hazardDao = (HazardDao) owner;
                VehicleType vehicleType = practiceHazardHistory.getVehicleType();
                // getClass only dereferences converters, so a null field fails here with
                // NullPointerException; the conversion itself is a static call.
                hazardDao.converters.getClass();
                // The vehicle type is stored as a plain int code in the first column.
                int vehicleTypeValue = Converters.fromVehicleType(vehicleType);
                SQLiteStatement compiledStatement = statement;
                compiledStatement.bindLong(1, vehicleTypeValue);
                compiledStatement.bindLong(2, practiceHazardHistory.getHazardId());
                compiledStatement.bindLong(3, practiceHazardHistory.getScore());
                compiledStatement.bindLong(4, practiceHazardHistory.getTimestamp());
                // The id is bound last to match its place in the SQL; passing 0 yields NULL
                // through nullif.
                compiledStatement.bindLong(5, practiceHazardHistory.getId());
                return;
            case 2:
                HazardExamVideoEntity hazardExamVideoEntity = (HazardExamVideoEntity) entity;
                statement.bindLong(1, hazardExamVideoEntity.getId());
                // The score column always starts at zero
                statement.bindLong(2, 0L);
                statement.bindLong(3, hazardExamVideoEntity.getPosition());
                return;
            case 3:
                HazardVideo hazardVideo = (HazardVideo) entity;
                statement.bindLong(1, hazardVideo.getId());
                String clipName = hazardVideo.getClipName();
                // Each nullable text column is checked on its own, so a missing clip name still
                // leaves file_name bound normally.
                if (clipName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, clipName);
                }
                String fileName = hazardVideo.getFileName();
                if (fileName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, fileName);
                }
                statement.bindLong(4, hazardVideo.getScoreStart());
                // score_step is the only column bound as a double; every other number goes through
                // bindLong.
                statement.bindDouble(5, hazardVideo.getScoreStep());
                HazardDao hazardDao2 = (HazardDao) owner;
                hazardDao2.converters.getClass();
                // fromCategory returns an Integer that may be null, and in that case column 6 is
                // left as SQL NULL; dvsa_category below follows the same rule.
                Integer categoryValue = Converters.fromCategory(hazardVideo.getCategory());
                SQLiteStatement compiledStatement2 = statement;
                if (categoryValue == null) {
                    compiledStatement2.bindNull(6);
                } else {
                    compiledStatement2.bindLong(6, categoryValue.intValue());
                }
                hazardDao2.converters.getClass();
                Integer dvsaCategoryValue = Converters.fromDvsaCategory(hazardVideo.getDvsaCategory());
                if (dvsaCategoryValue == null) {
                    compiledStatement2.bindNull(7);
                } else {
                    compiledStatement2.bindLong(7, dvsaCategoryValue.intValue());
                }
                statement.bindLong(8, hazardVideo.getSize());
                return;
            case 4:
                ExamHazardHistory examHazardHistory = (ExamHazardHistory) entity;
                HazardDao hazardDao3 = (HazardDao) owner;
                VehicleType vehicleType2 = examHazardHistory.getVehicleType();
                hazardDao3.converters.getClass();
                int vehicleTypeValue2 = Converters.fromVehicleType(vehicleType2);
                SQLiteStatement compiledStatement3 = statement;
                compiledStatement3.bindLong(1, vehicleTypeValue2);
                compiledStatement3.bindLong(2, examHazardHistory.getResult());
                compiledStatement3.bindLong(3, examHazardHistory.getTimestamp());
                // As in kind 1, the id comes last, so 0 is inserted as NULL.
                compiledStatement3.bindLong(4, examHazardHistory.getId());
                return;
            default:
                // Any kind outside 0 to 4, negative values included, binds an AccidentReport.
                AccidentReport accidentReport = (AccidentReport) entity;
                statement.bindLong(1, accidentReport.getDate());
                String serializedData = accidentReport.getSerializedForms();
                if (serializedData == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, serializedData);
                }
                // Under INSERT OR REPLACE, a nonzero id that clashes with an existing key replaces
                // that row, while 0 is inserted as NULL.
                statement.bindLong(3, accidentReport.getId());
                return;
        }
    }

    /**
     * The conflict policy differs by table. Result, video and accident report tables use OR
     * REPLACE, so a repeated key overwrites the row. The history and exam video tables use OR
     * ABORT, so a clash fails the statement.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `practice_hazard_result` (`id`,`score`) VALUES (?,?)";
            case 1:
                // nullif(?, 0) lets callers pass 0 as the id of a new history row.
                return "INSERT OR ABORT INTO `practice_hazard_history` (`vehicle_type`,`hazard_id`,`score`,`timestamp`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            case 2:
                return "INSERT OR ABORT INTO `hazard_exam_video` (`id`,`score`,`position`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `hazard_video` (`id`,`clip_name`,`file_name`,`score_start`,`score_step`,`category`,`dvsa_category`,`size`) VALUES (?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `exam_hazard_history` (`vehicle_type`,`result`,`timestamp`,`id`) VALUES (?,?,?,nullif(?, 0))";
            default:
                return "INSERT OR REPLACE INTO `accident_report` (`date`,`serialized_data`,`id`) VALUES (?,?,nullif(?, 0))";
        }
    }
}
