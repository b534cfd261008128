/*
 * Reads the hazard videos of the current exam from hazard_exam_video joined to hazard_video, in
 * the order of their stored position. An instance is built with a variant. When it is invoked with
 * an open SQLiteConnection, it prepares one statement, steps through every row, builds entities
 * from the columns and closes the statement in a finally block before returning the list. Variant
 * 0 pairs each video with the score saved for it in the exam table, and any other variant returns
 * the bare videos. Any failure, including an argument of the wrong type, leaves through
 * sneakyThrow unchanged.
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
import app.exam.models.HazardExamVideoResult;

/**
 * The single argument must be a SQLiteConnection, and the Object returned is an ArrayList whose
 * element type depends on variant.
 */
public final class ExamHazardVideoQuery implements Function1 {
    // Selects which of the exam video queries runs
    public final int variant;
    public final HazardDao dao;

    public ExamHazardVideoQuery(HazardDao dao, int variant) {
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // Only 0 has its own branch; every other int, negative ones included, falls to
            // default.
            switch (variant) {
                case 0:
                    {
                        // The inner join through USING(id) keeps only exam rows whose id also
                        // exists in hazard_video, so an exam entry without a matching video yields
                        // no row.
                        final SQLiteStatement query = ((SQLiteConnection) o).prepare("SELECT hv.*, hev.score as score FROM hazard_exam_video hev JOIN hazard_video hv USING(id) ORDER BY hev.position");
                        ArrayList<HazardExamVideoResult> list;
                        try {
                            // Columns are found by name because hv.* leaves their positions to the
                            // table layout; a missing column throws here before any row is read.
                            final int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
                            final int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "clip_name");
                            final int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "file_name");
                            final int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "score_start");
                            final int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "score_step");
                            final int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "category");
                            final int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "dvsa_category");
                            final int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "size");
                            final int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "score");
                            list = new ArrayList<>();
                            while (query.step()) {
                                // This score comes from hazard_exam_video, not from the video row,
                                // and is narrowed from long to int.
                                final int score = (int) query.getLong(columnIndex9);
                                final long long1 = query.getLong(columnIndex);
                                // Text columns map NULL to null, while numeric columns are read
                                // directly, so clip and file names are the only nullable strings
                                // built here.
                                final String string = query.isNull(columnIndex2) ? null : query.getText(columnIndex2);
                                final String string2 = query.isNull(columnIndex3) ? null : query.getText(columnIndex3);
                                final int scoreStart = (int) query.getLong(columnIndex4);
                                final float scoreStep = (float) query.getDouble(columnIndex5);
                                // Category codes are stored as integers and turned into enum
                                // values through Converters; a NULL code is passed on as null.
                                final Integer mainCode = query.isNull(columnIndex6) ? null : Integer.valueOf((int) query.getLong(columnIndex6));
                                final HazardMainCategory main = Converters.toMainCategory(mainCode);
                                final HazardDvsaCategory dvsa = Converters.toDvsaCategory(query.isNull(columnIndex7) ? null
                                        : Integer.valueOf((int) query.getLong(columnIndex7)));
                                final long size = query.getLong(columnIndex8);
                                final HazardVideo hazardVideo = new HazardVideo(long1, string, string2, scoreStart, scoreStep, main, dvsa, size);
                                list.add(new HazardExamVideoResult(hazardVideo, score));
                            }
                        } finally {
                            // Closing in finally frees the statement even when a column lookup or
                            // a converter throws.
                            query.close();
                        }
                        return list;
                    }
                default:
                    {
                        // The columns are listed explicitly, so their positions 0 to 7 are fixed
                        // and read by index without a name lookup.
                        final SQLiteStatement query = ((SQLiteConnection) o).prepare("SElECT `hv`.`id`, `hv`.`clip_name`, `hv`.`file_name`, `hv`.`score_start`, `hv`.`score_step`, `hv`.`category`, `hv`.`dvsa_category`, `hv`.`size` FROM hazard_exam_video ev JOIN hazard_video hv USING (id) ORDER BY ev.position");
                        ArrayList<HazardVideo> list;
                        try {
                            list = new ArrayList<>();
                            while (query.step()) {
                                final long long1 = query.getLong(0);
                                final String string = query.isNull(1) ? null : query.getText(1);
                                final String string2 = query.isNull(2) ? null : query.getText(2);
                                final int scoreStart = (int) query.getLong(3);
                                final float scoreStep = (float) query.getDouble(4);
                                final Integer mainCode = query.isNull(5) ? null : Integer.valueOf((int) query.getLong(5));
                                final HazardMainCategory main = Converters.toMainCategory(mainCode);
                                final HazardDvsaCategory dvsa = Converters.toDvsaCategory(query.isNull(6) ? null : Integer.valueOf((int) query.getLong(6)));
                                final long size = query.getLong(7);
                                // Rows are appended as stepped, so the list keeps the exam order
                                // given by ev.position.
                                list.add(new HazardVideo(long1, string, string2, scoreStart, scoreStep, main, dvsa, size));
                            }
                        } finally {
                            query.close();
                        }
                        return list;
                    }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the driver pass through without being wrapped, so the caller
            // sees the original type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails. T is inferred as RuntimeException
        // at the call site, which lets a checked exception escape without a throws clause.
        throw (T) thrown;
    }
}
