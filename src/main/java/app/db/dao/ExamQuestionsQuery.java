/*
 * Reads the current exam from the exam_question table in one of three shapes, chosen by queryKind
 * when the object is built. invoke receives an open SQLiteConnection, prepares one statement,
 * steps through every row into a new list, and closes the statement in a finally block before
 * returning. Kind 0 returns plain ExamQuestion rows. Kind 1 returns TestQuestion objects joined
 * with question, video and user state. Any other kind returns ResultQuestion summaries. Integer
 * columns are narrowed from long to int, and choice columns go through Converters.toChoice, with
 * SQL NULL passed on as a null Integer.
 */
package app.db.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import data.model.ExamQuestion;
import data.model.UserQuestion;
import app.db.converters.Converters;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.exam.models.Question;
import app.exam.models.ResultQuestion;
import app.exam.models.TestQuestion;
import uk.syroza.db.entities.QuestionVideo;
import uk.syroza.db.pojo.Choice;
import uk.syroza.db.pojo.TopicEnum;
import uk.syroza.db.pojo.VehicleType;

/**
 * Implements Function1 so that an instance can be handed to a runner, which supplies the
 * SQLiteConnection as invoke's single argument.
 */
public final class ExamQuestionsQuery implements Function1 {
    /** Selects which query this function runs. */
    public final int queryKind;
    public final QuestionDao dao;

    /**
     * queryKind is not checked. Any value other than 0 or 1 runs the result query in the default
     * branch, so an out-of-range kind never fails here.
     */
    public ExamQuestionsQuery(QuestionDao questionDao, int queryKind) {
        this.queryKind = queryKind;
        this.dao = questionDao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.queryKind) {
            case 0: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // There is no ORDER BY, so rows come back in whatever order SQLite chooses. Each
                // ExamQuestion keeps its position, so exam order can still be recovered from it.
                SQLiteStatement statement = database.prepare("SELECT `exam_question`.`id` AS `id`, `exam_question`.`position` AS `position`, `exam_question`.`choice` AS `choice` FROM exam_question");
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(0);
                        int position = (int) statement.getLong(1);
                        // isNull is tested first because getLong cannot signal NULL. A missing
                        // choice reaches Converters.toChoice as a null Integer rather than as a
                        // number.
                        Integer choiceValue = statement.isNull(2) ? null : Integer.valueOf((int) statement.getLong(2));
                        Choice choice = Converters.toChoice(choiceValue);
                        list.add(new ExamQuestion(id, position, choice));
                    }
                } finally {
                    // Closing in finally releases the statement even when a read or a converter
                    // throws partway through the loop. In that case the exception propagates and
                    // the partial list is never returned.
                    statement.close();
                }
                return list;
            }
            case 1: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // Exam rows are joined to question on the shared id column and to user_question by
                // question_id. Both are inner joins, so an exam row missing either partner is
                // dropped. The LEFT JOIN keeps questions that have no video. The column positions
                // in this SELECT are the indices read below: 26 is eq.choice and 27 is the
                // smart-study flag, so adding or moving a column shifts them.
                SQLiteStatement statement = database.prepare("\n        SELECT q.question_id,\n        q.id,\n            q.category,\n            q.question_topic,\n            q.correct_choice,\n            q.question_text,\n            q.question_type,\n            q.answer_a,\n            q.answer_b,\n            q.answer_c,\n            q.answer_d,\n            q.question_explanation,\n            q.question_image,\n            q.answer_image_a,\n            q.answer_image_b,\n            q.answer_image_c,\n            q.answer_image_d,\n            qv.id as v_id,\n            qv.file_name as v_file_name,\n            qv.size as v_size,\n            qv.video_title as v_video_title,\n            uq.question_id as u_question_id, \n            uq.seen as u_seen, \n            uq.flagged as u_flagged,\n            uq.passed as u_passed, \n            uq.attempts as u_attempts,\n            eq.choice as user_choice,\n            uq.is_smart_study_eligible as u_is_smart_study_eligible\n        FROM exam_question eq\n        JOIN question q USING(id)\n        LEFT JOIN question_video qv ON qv.id = q.question_video\n        JOIN user_question uq ON eq.id = uq.question_id\n        ORDER BY eq.position ASC\n    ");
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (statement.step()) {
                        // Index 26 is user_choice, the answer stored on the exam row itself, not a
                        // value taken from user_question.
                        Integer userChoiceValue = statement.isNull(26) ? null : Integer.valueOf((int) statement.getLong(26));
                        Choice userChoice = Converters.toChoice(userChoiceValue);
                        String questionNumber = statement.isNull(0) ? null : statement.getText(0);
                        long id = statement.getLong(1);
                        // category has no NULL check. It is always read as an int and mapped to a
                        // VehicleType.
                        VehicleType vehicleType = Converters.toVehicleType((int) statement.getLong(2));
                        TopicEnum topic = Converters.toTopic(statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3)));
                        Choice correctChoice = Converters.toChoice(statement.isNull(4) ? null : Integer.valueOf((int) statement.getLong(4)));
                        String text = statement.isNull(5) ? null : statement.getText(5);
                        String questionType = statement.isNull(6) ? null : statement.getText(6);
                        String answerA = statement.isNull(7) ? null : statement.getText(7);
                        String answerB = statement.isNull(8) ? null : statement.getText(8);
                        String answerC = statement.isNull(9) ? null : statement.getText(9);
                        String answerD = statement.isNull(10) ? null : statement.getText(10);
                        String explanation = statement.isNull(11) ? null : statement.getText(11);
                        String image = statement.isNull(12) ? null : statement.getText(12);
                        String answerImageA = statement.isNull(13) ? null : statement.getText(13);
                        String answerImageB = statement.isNull(14) ? null : statement.getText(14);
                        String answerImageC = statement.isNull(15) ? null : statement.getText(15);
                        String answerImageD = statement.isNull(16) ? null : statement.getText(16);
                        QuestionVideo video;
                        // The joined video exists when any of its columns is set
                        if (statement.isNull(17) && statement.isNull(18) && statement.isNull(19) && statement.isNull(20)) {
                            video = null;
                        } else {
                            long videoId = statement.getLong(17);
                            String fileName = statement.isNull(18) ? null : statement.getText(18);
                            long size = statement.getLong(19);
                            String title = statement.isNull(20) ? null : statement.getText(20);
                            video = new QuestionVideo(videoId, fileName, size, title);
                        }
                        Question question = new Question(id, questionNumber, vehicleType, topic, correctChoice, text,
                                questionType, answerA, answerB, answerC, answerD, explanation, image, answerImageA,
                                answerImageB, answerImageC, answerImageD, video);
                        // Indices 21 to 27, apart from 26, come from user_question, so the
                        // UserQuestion built below mirrors that table's row for this question.
                        long userQuestionId = statement.getLong(21);
                        // Integers map to booleans by a nonzero test: 0 gives false, and 1 or any
                        // other value gives true.
                        boolean seen = (int) statement.getLong(22) != 0;
                        boolean flagged = (int) statement.getLong(23) != 0;
                        Integer passedValue;
                        // passed has three states: NULL gives a null Boolean, 0 gives FALSE and 1
                        // gives TRUE. This keeps a question that was never graded distinct from
                        // one that failed.
                        if (statement.isNull(24)) {
                            passedValue = null;
                        } else {
                            passedValue = (int) statement.getLong(24);
                        }
                        Boolean passed = passedValue == null ? null : Boolean.valueOf(passedValue.intValue() != 0);
                        int attempts = (int) statement.getLong(25);
                        boolean smartStudyEligible = (int) statement.getLong(27) != 0;
                        UserQuestion userQuestion = new UserQuestion(userQuestionId, seen, flagged, passed, attempts, smartStudyEligible);
                        // Each row yields one TestQuestion that pairs the question, its user state
                        // and the answer stored on the exam row, in position order.
                        list.add(new TestQuestion(question, userQuestion, userChoice));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            default: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // passed is computed in SQL by comparing correct_choice with the exam answer.
                // Equal values give 1 and different values give 0. A NULL on either side gives
                // NULL, which SQLite returns through getLong as 0, so an unanswered question reads
                // as not passed. Column 1 is the exam position, renamed question_index.
                SQLiteStatement statement = database.prepare("\n        SELECT eq.id as id, eq.position as question_index, q.question_text, uq.flagged, (q.correct_choice = eq.choice) as passed, eq.choice\n        FROM exam_question eq \n        JOIN user_question uq ON eq.id = uq.question_id\n        JOIN question q ON uq.question_id = q.id\n        ORDER BY eq.position ASC\n    ");
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(0);
                        int questionIndex = (int) statement.getLong(1);
                        String text = statement.isNull(2) ? null : statement.getText(2);
                        boolean flagged = (int) statement.getLong(3) != 0;
                        boolean passed = (int) statement.getLong(4) != 0;
                        Integer choiceValue = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
                        Choice choice = Converters.toChoice(choiceValue);
                        // ResultQuestion takes choice before questionIndex, which is the reverse
                        // of the column order read above.
                        list.add(new ResultQuestion(id, choice, questionIndex, text, flagged, passed));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
        }
    }
}
