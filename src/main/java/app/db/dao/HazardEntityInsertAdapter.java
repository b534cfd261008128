package app.db.dao;

import app.delegate.viewbinding.MediaUtils;
import converters.Converters;
import data.model.AccidentReport;
import data.model.ExamHazardHistory;
import data.model.HazardExamVideoEntity;
import data.model.PracticeHazardHistory;
import data.model.PracticeHazardResult;
import sql.CompiledStatement;
import uk.syroza.db.entities.HazardVideo;
import uk.syroza.db.pojo.VehicleType;

/**
 * One adapter type serves six tables: kind picks both the SQL in getTableName and the binding in
 * bindValue. For each kind, the bind indexes must follow that statement's column order.
 */
public final class HazardEntityInsertAdapter extends MediaUtils {
    // Picks the table: 0-4 are the hazard tables, anything else the accident report table
    public final int kind;
    public final Object owner;

    public HazardEntityInsertAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bindValue(CompiledStatement statement, Object entity) {
        switch (kind) {
            case 0:
                PracticeHazardResult practiceHazardResult = (PracticeHazardResult) entity;
                // bindLong takes the value first and the index second, while bindText and bindNull
                // take the index first.
                statement.bindLong(practiceHazardResult.id, 1);
                statement.bindLong(practiceHazardResult.score, 2);
                return;
            case 1:
                PracticeHazardHistory practiceHazardHistory = (PracticeHazardHistory) entity;
                // Kinds 1, 3 and 4 need owner to be a HazardDao; any other owner fails here with a
                // ClassCastException. Kinds 0, 2 and the default never read owner.
                HazardDao hazardDao = (HazardDao) owner;
                VehicleType vehicleType = practiceHazardHistory.vehicleType;
                // getClass only throws a NullPointerException when converters is null; the
                // conversion below is a static call.
                hazardDao.converters.getClass();
                int vehicleTypeValue = Converters.fromVehicleType(vehicleType);
                CompiledStatement compiledStatement = statement;
                compiledStatement.bindLong(vehicleTypeValue, 1);
                compiledStatement.bindLong(practiceHazardHistory.hazardId, 2);
                compiledStatement.bindLong(practiceHazardHistory.score, 3);
                compiledStatement.bindLong(practiceHazardHistory.timestamp, 4);
                // The id fills nullif(?, 0), so an id of 0 is inserted as NULL rather than as the
                // key 0.
                compiledStatement.bindLong(practiceHazardHistory.id, 5);
                return;
            case 2:
                HazardExamVideoEntity hazardExamVideoEntity = (HazardExamVideoEntity) entity;
                statement.bindLong(hazardExamVideoEntity.id, 1);
                // The score column always starts at zero
                statement.bindLong(0L, 2);
                statement.bindLong(hazardExamVideoEntity.position, 3);
                return;
            case 3:
                HazardVideo hazardVideo = (HazardVideo) entity;
                statement.bindLong(hazardVideo.id, 1);
                String clipName = hazardVideo.clipName;
                if (clipName == null) {
                    // Nullable text columns are bound as SQL NULL, never as an empty string.
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, clipName);
                }
                String fileName = hazardVideo.fileName2;
                if (fileName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, fileName);
                }
                statement.bindLong(hazardVideo.scoreStart, 4);
                // scoreStep is the only column bound as a floating-point value.
                statement.bindDouble(hazardVideo.scoreStep, 5);
                HazardDao hazardDao2 = (HazardDao) owner;
                hazardDao2.converters.getClass();
                Integer categoryValue = Converters.fromCategory(hazardVideo.category);
                CompiledStatement compiledStatement2 = statement;
                // The category converter may return null; that is stored as NULL in column 6.
                if (categoryValue == null) {
                    compiledStatement2.bindNull(6);
                } else {
                    compiledStatement2.bindLong(categoryValue.intValue(), 6);
                }
                hazardDao2.converters.getClass();
                Integer dvsaCategoryValue = Converters.fromDvsaCategory(hazardVideo.dvsaCategory);
                if (dvsaCategoryValue == null) {
                    compiledStatement2.bindNull(7);
                } else {
                    compiledStatement2.bindLong(dvsaCategoryValue.intValue(), 7);
                }
                statement.bindLong(hazardVideo.size, 8);
                return;
            case 4:
                ExamHazardHistory examHazardHistory = (ExamHazardHistory) entity;
                HazardDao hazardDao3 = (HazardDao) owner;
                VehicleType vehicleType2 = examHazardHistory.vehicleType;
                hazardDao3.converters.getClass();
                int vehicleTypeValue2 = Converters.fromVehicleType(vehicleType2);
                CompiledStatement compiledStatement3 = statement;
                compiledStatement3.bindLong(vehicleTypeValue2, 1);
                compiledStatement3.bindLong(examHazardHistory.result, 2);
                compiledStatement3.bindLong(examHazardHistory.timestamp, 3);
                compiledStatement3.bindLong(examHazardHistory.id, 4);
                return;
            default:
                // Every kind above 4 lands here, so the entity must be an AccidentReport.
                AccidentReport accidentReport = (AccidentReport) entity;
                statement.bindLong(accidentReport.date, 1);
                String serializedData = accidentReport.serializedForms;
                if (serializedData == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, serializedData);
                }
                statement.bindLong(accidentReport.id, 3);
                return;
        }
    }

    @Override
    public final String getTableName() {
        // The kind numbers must match the cases in bindValue. The REPLACE kinds overwrite a row
        // with the same key; the ABORT kinds fail on a key conflict.
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `practice_hazard_result` (`id`,`score`) VALUES (?,?)";
            case 1:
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
