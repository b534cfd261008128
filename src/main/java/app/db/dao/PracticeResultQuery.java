/*
 * Runs one of three reads keyed by a single long: a practice hazard result by video id, the number
 * of questions in a session, or the answered questions of a session with whether each answer was
 * right. Invoking it with a SQLiteConnection binds key as the only parameter, steps the statement
 * and closes it in finally. Single-row reads return null when nothing matches.
 */
package app.db.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import data.model.PracticeHazardResult;
import data.model.UserQuestion;
import app.exam.models.UserQuestionWithPassed;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class PracticeResultQuery implements Function1 {
    // Selects which of the queries runs
    public final int variant;
    /**
     * This is a video id for variant 0 and a session id for every other variant.
     */
    public final long key;

    public PracticeResultQuery(long key, int variant) {
        this.variant = variant;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (variant) {
                case 0:
                    {
                        SQLiteStatement query = ((SQLiteConnection) o).prepare("SELECT * FROM practice_hazard_result WHERE id = ? LIMIT 1");
                        PracticeHazardResult result;
                        try {
                            query.bindLong(1, this.key);
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
                            int scoreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(query, "score");
                            // At most one row can match because of LIMIT 1; no row gives null.
                            if (query.step()) {
                                long id = query.getLong(idIndex);
                                int score = (int) query.getLong(scoreIndex);
                                result = new PracticeHazardResult(id, score);
                            } else {
                                result = null;
                            }
                        } finally {
                            query.close();
                        }
                        return result;
                    }
                case 1:
                    {
                        SQLiteStatement query = ((SQLiteConnection) o).prepare("SELECT COUNT(*) FROM session_question WHERE session_id = ?");
                        try {
                            query.bindLong(1, this.key);
                            // The count is boxed as an Integer, and null is returned only when
                            // step yields no row or the value is NULL.
                            return query.step() && !query.isNull(0) ? Integer.valueOf((int) query.getLong(0)) : null;
                        } finally {
                            query.close();
                        }
                    }
                default:
                    {
                        // _passed compares the question's correct choice with the choice made in
                        // this session. Rows whose choice is NULL are left out, so unanswered
                        // questions do not appear. uq.* brings every user_question column, and
                        // these are found by name below.
                        SQLiteStatement query = ((SQLiteConnection) o)
                                .prepare("\n        SELECT uq.*, (q.correct_choice = sq.choice) as _passed\n        FROM session_question sq \n        JOIN user_question uq ON sq.user_question_id = uq.question_id\n        JOIN question q ON uq.question_id = q.id\n        WHERE sq.session_id = ? AND sq.choice IS NOT NULL\n    ");
                        ArrayList<UserQuestionWithPassed> arrayList;
                        try {
                            query.bindLong(1, this.key);
                            int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "question_id");
                            int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "seen");
                            int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "flagged");
                            // passed is the stored user_question field and is distinct from
                            // _passed, which is the outcome in this session.
                            int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "passed");
                            int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attempts");
                            int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "is_smart_study_eligible");
                            int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "_passed");
                            arrayList = new ArrayList<>();
                            while (query.step()) {
                                // Integer flags are read as booleans, with any nonzero value
                                // meaning true.
                                boolean answeredCorrectly = (int) query.getLong(columnIndex8) != 0;
                                long j = query.getLong(columnIndex2);
                                boolean seen = (int) query.getLong(columnIndex3) != 0;
                                boolean flagged = (int) query.getLong(columnIndex4) != 0;
                                Integer num2;
                                if (query.isNull(columnIndex5)) {
                                    num2 = null;
                                } else {
                                    num2 = (int) query.getLong(columnIndex5);
                                }
                                // A NULL passed stays null, so this Boolean has three states: not
                                // recorded, false and true.
                                Boolean passed = num2 == null ? null : Boolean.valueOf(num2.intValue() != 0);
                                int i2 = (int) query.getLong(columnIndex6);
                                boolean smartStudyEligible = (int) query.getLong(columnIndex7) != 0;
                                UserQuestion userQuestion = new UserQuestion(j, seen, flagged, passed, i2, smartStudyEligible);
                                // Each row pairs the user's stored question record with this
                                // session's outcome.
                                arrayList.add(new UserQuestionWithPassed(userQuestion, answeredCorrectly));
                            }
                        } finally {
                            query.close();
                        }
                        return arrayList;
                    }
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
