/*
 * Loads either one question by id or every question of one session. The single field questionId
 * carries either key, and invoke binds it to the statement's only parameter before stepping.
 * Single-row kinds return null when no row matches, and list kinds return an empty list. Every
 * read follows one pattern: test isNull before a text or nullable number read, narrow integer
 * columns from long to int, and map enum-like columns through Converters. Kind 2 uses the same
 * 28-column layout as the exam TestQuestion query, and kind 1 uses its first 21 columns.
 */
package app.db.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import data.model.QuestionRecord;
import data.model.UserQuestion;
import app.db.converters.Converters;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import app.exam.models.Question;
import app.exam.models.ResultQuestion;
import app.exam.models.TestQuestion;
import uk.syroza.db.entities.QuestionVideo;
import uk.syroza.db.pojo.Choice;
import uk.syroza.db.pojo.TopicEnum;
import uk.syroza.db.pojo.VehicleType;

/**
 * Runs one of four read queries on the SQLiteConnection passed to invoke, chosen by queryKind. Kind 0
 * returns a QuestionRecord or null, kind 1 a Question or null, kind 2 a list of TestQuestion, and
 * any other kind a list of ResultQuestion. Each branch closes its statement in a finally block, so
 * it is released even when a read throws.
 */
public final class SessionQuestionsQuery implements Function1 {
    /** Selects which query this function runs. */
    public final int queryKind;
    public final QuestionDao dao;
    /** Question id for kinds 0 and 1, session id for the others. */
    public final long questionId;

    /**
     * questionId is not validated. An id with no matching row simply makes invoke return null or
     * an empty list.
     */
    public SessionQuestionsQuery(QuestionDao dao, long questionId, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.questionId = questionId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.queryKind) {
            case 0: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // SELECT * makes the column order depend on the table definition, so the indices
                // are looked up by name below rather than fixed. LIMIT 1 caps the result at one
                // row.
                SQLiteStatement statement = database.prepare("SELECT * FROM question WHERE id = ? LIMIT 1");
                QuestionRecord record = null;
                try {
                    // Binds questionId to the only "?".
                    statement.bindLong(1, this.questionId);
                    // getColumnIndexOrThrow throws when a named column is absent, so a renamed or
                    // missing table column surfaces here, before any row is read.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int questionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "question_id");
                    int categoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int topicColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "question_topic");
                    int correctChoiceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "correct_choice");
                    int textColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "question_text");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "question_type");
                    int answerAColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer_a");
                    int answerBColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer_b");
                    int answerCColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer_c");
                    int answerDColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer_d");
                    int explanationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "question_explanation");
                    int imageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "question_image");
                    int answerImageAColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer_image_a");
                    int answerImageBColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer_image_b");
                    int answerImageCColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer_image_c");
                    int answerImageDColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "answer_image_d");
                    int videoColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "question_video");
                    // step is called only once. false means no question has this id, and record
                    // stays null.
                    if (statement.step()) {
                        long id = statement.getLong(idColumn);
                        String questionNumber = statement.isNull(questionIdColumn) ? null : statement.getText(questionIdColumn);
                        int category = (int) statement.getLong(categoryColumn);
                        // category is read without a NULL check and converted straight to a
                        // VehicleType.
                        VehicleType vehicleType = Converters.toVehicleType(category);
                        TopicEnum topic = Converters.toTopic(statement.isNull(topicColumn) ? null : Integer.valueOf((int) statement.getLong(topicColumn)));
                        Choice correctChoice = Converters.toChoice(statement.isNull(correctChoiceColumn) ? null : Integer.valueOf((int) statement.getLong(correctChoiceColumn)));
                        String text = statement.isNull(textColumn) ? null : statement.getText(textColumn);
                        String questionType = statement.isNull(typeColumn) ? null : statement.getText(typeColumn);
                        String answerA = statement.isNull(answerAColumn) ? null : statement.getText(answerAColumn);
                        String answerB = statement.isNull(answerBColumn) ? null : statement.getText(answerBColumn);
                        String answerC = statement.isNull(answerCColumn) ? null : statement.getText(answerCColumn);
                        String answerD = statement.isNull(answerDColumn) ? null : statement.getText(answerDColumn);
                        String explanation = statement.isNull(explanationColumn) ? null : statement.getText(explanationColumn);
                        String image = statement.isNull(imageColumn) ? null : statement.getText(imageColumn);
                        String answerImageA = statement.isNull(answerImageAColumn) ? null : statement.getText(answerImageAColumn);
                        String answerImageB = statement.isNull(answerImageBColumn) ? null : statement.getText(answerImageBColumn);
                        String answerImageC = statement.isNull(answerImageCColumn) ? null : statement.getText(answerImageCColumn);
                        String answerImageD = statement.isNull(answerImageDColumn) ? null : statement.getText(answerImageDColumn);
                        // Only the raw question_video key is kept. No join is made here, so a
                        // QuestionRecord carries the video id, not the video's details as kind 1
                        // does.
                        Long videoId = null;
                        if (!statement.isNull(videoColumn)) {
                            videoId = statement.getLong(videoColumn);
                        }
                        record = new QuestionRecord(id, questionNumber, vehicleType, topic, correctChoice, text, questionType,
                                answerA, answerB, answerC, answerD, explanation, image, answerImageA, answerImageB,
                                answerImageC, answerImageD, videoId);
                    }
                } finally {
                    statement.close();
                }
                // Returned after the finally block, so the statement is already closed. The value
                // is null when no row matched.
                return record;
            }
            case 1: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // The LEFT JOIN keeps a question that has no video, and in that case the four qv
                // columns come back NULL. Positions 0 to 20 in this SELECT are the fixed indices
                // read below.
                SQLiteStatement statement = database.prepare("\n        SELECT q.question_id,\n            q.id,\n            q.category,\n            q.question_topic,\n            q.correct_choice,\n            q.question_text,\n            q.question_type,\n            q.answer_a,\n            q.answer_b,\n            q.answer_c,\n            q.answer_d,\n            q.question_explanation,\n            q.question_image,\n            q.answer_image_a,\n            q.answer_image_b,\n            q.answer_image_c,\n            q.answer_image_d,\n            qv.id as v_id,\n            qv.file_name as v_file_name,\n            qv.size as v_size,\n            qv.video_title as v_video_title\n        FROM question q \n        LEFT JOIN question_video qv ON qv.id = q.question_video\n        WHERE q.id = ? LIMIT 1");
                Question question = null;
                try {
                    statement.bindLong(1, this.questionId);
                    // At most one row arrives because of LIMIT 1. If there is none, question stays
                    // null.
                    if (statement.step()) {
                        String questionNumber = statement.isNull(0) ? null : statement.getText(0);
                        long id = statement.getLong(1);
                        int category = (int) statement.getLong(2);
                        VehicleType vehicleType = Converters.toVehicleType(category);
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
                        QuestionVideo video = null;
                        // The joined video exists when any of its columns is set
                        if (!statement.isNull(17) || !statement.isNull(18) || !statement.isNull(19) || !statement.isNull(20)) {
                            // Once any video column is set, the id and size are read with getLong
                            // directly, while the file name and title keep their NULL checks.
                            long videoId = statement.getLong(17);
                            String fileName = statement.isNull(18) ? null : statement.getText(18);
                            long size = statement.getLong(19);
                            String title = statement.isNull(20) ? null : statement.getText(20);
                            video = new QuestionVideo(videoId, fileName, size, title);
                        }
                        question = new Question(id, questionNumber, vehicleType, topic, correctChoice, text, questionType,
                                answerA, answerB, answerC, answerD, explanation, image, answerImageA, answerImageB,
                                answerImageC, answerImageD, video);
                    }
                } finally {
                    statement.close();
                }
                return question;
            }
            case 2: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // The bound value is a session id. session_question rows of that session are
                // joined to user_question through user_question_id, and then to question on the
                // same id. Inner joins drop any row that lacks either partner. Ordering by
                // question_index returns the questions in session order; for example, indices 0,
                // 1, 2 come back in that order whatever the insertion order was.
                SQLiteStatement statement = database.prepare("\n        SELECT q.question_id,\n        q.id,\n            q.category,\n            q.question_topic,\n            q.correct_choice,\n            q.question_text,\n            q.question_type,\n            q.answer_a,\n            q.answer_b,\n            q.answer_c,\n            q.answer_d,\n            q.question_explanation,\n            q.question_image,\n            q.answer_image_a,\n            q.answer_image_b,\n            q.answer_image_c,\n            q.answer_image_d,\n            qv.id as v_id,\n            qv.file_name as v_file_name,\n            qv.size as v_size,\n            qv.video_title as v_video_title,\n            uq.question_id as u_question_id, \n            uq.seen as u_seen, \n            uq.flagged as u_flagged,\n            uq.passed as u_passed, \n            uq.attempts as u_attempts,\n            sq.choice as user_choice,\n            uq.is_smart_study_eligible as u_is_smart_study_eligible\n        FROM session_question sq\n        JOIN user_question uq ON sq.user_question_id = uq.question_id\n        JOIN question q ON uq.question_id = q.id\n        LEFT JOIN question_video qv ON qv.id = q.question_video \n        WHERE sq.session_id = ? \n        ORDER BY sq.question_index ASC\n    ");
                ArrayList list;
                try {
                    // Binds the session id to sq.session_id, the only placeholder.
                    statement.bindLong(1, this.questionId);
                    list = new ArrayList<>();
                    while (statement.step()) {
                        // Index 26 is sq.choice, the answer saved for this session, not a value
                        // from user_question.
                        Integer userChoiceValue = statement.isNull(26) ? null : Integer.valueOf((int) statement.getLong(26));
                        Choice userChoice = Converters.toChoice(userChoiceValue);
                        String questionNumber = statement.isNull(0) ? null : statement.getText(0);
                        long id = statement.getLong(1);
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
                        // All four video columns are NULL exactly when the LEFT JOIN found no
                        // question_video row, and the question then gets a null video.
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
                        // Index 21 is uq.question_id, which the join condition makes equal to q.id
                        // read at index 1.
                        long userQuestionId = statement.getLong(21);
                        // Nonzero integers read as true: 0 gives false and 1 gives true.
                        boolean seen = (int) statement.getLong(22) != 0;
                        boolean flagged = (int) statement.getLong(23) != 0;
                        Integer passedValue;
                        // passed has three states: NULL gives a null Boolean, 0 gives FALSE and 1
                        // gives TRUE, so a question never graded stays distinct from one that
                        // failed.
                        if (statement.isNull(24)) {
                            passedValue = null;
                        } else {
                            passedValue = (int) statement.getLong(24);
                        }
                        Boolean passed = passedValue == null ? null : Boolean.valueOf(passedValue.intValue() != 0);
                        int attempts = (int) statement.getLong(25);
                        // Index 27 follows user_choice at 26, so the smart-study flag is the last
                        // column read.
                        boolean smartStudyEligible = (int) statement.getLong(27) != 0;
                        UserQuestion userQuestion = new UserQuestion(userQuestionId, seen, flagged, passed, attempts, smartStudyEligible);
                        // Adds one TestQuestion per session row, keeping question_index order.
                        list.add(new TestQuestion(question, userQuestion, userChoice));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            default: {
                SQLiteConnection database = (SQLiteConnection) obj;
                // passed is computed in SQL by comparing correct_choice with the session choice:
                // equal values give 1, different values give 0, and a NULL on either side gives
                // NULL, which SQLite returns through getLong as 0. So a question left unanswered
                // in the session counts as not passed. The id column is user_question_id, which
                // the joins make equal to the question id.
                SQLiteStatement statement = database.prepare("\n        SELECT sh.user_question_id as id, sh.question_index, q.question_text, uq.flagged, (q.correct_choice = sh.choice) as passed, sh.choice as choice\n        FROM session_question sh \n        JOIN user_question uq ON sh.user_question_id = uq.question_id\n        JOIN question q ON uq.question_id = q.id\n        WHERE sh.session_id = ?\n        ORDER BY sh.question_index ASC\n    ");
                ArrayList list;
                try {
                    statement.bindLong(1, this.questionId);
                    list = new ArrayList<>();
                    while (statement.step()) {
                        long id = statement.getLong(0);
                        int questionIndex = (int) statement.getLong(1);
                        String text = statement.isNull(2) ? null : statement.getText(2);
                        boolean flagged = (int) statement.getLong(3) != 0;
                        boolean passed = (int) statement.getLong(4) != 0;
                        Integer choiceValue = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
                        Choice choice = Converters.toChoice(choiceValue);
                        // ResultQuestion takes choice before questionIndex, the reverse of the
                        // column order.
                        list.add(new ResultQuestion(id, choice, questionIndex, text, flagged, passed));
                    }
                } finally {
                    // Closing in finally releases the statement even if a read or converter throws
                    // in the loop; the partial list is then never returned.
                    statement.close();
                }
                return list;
            }
        }
    }
}
