/*
 * Loads rule topics with a reading progress percentage as a function of a database connection. A
 * topic's progress is its read rules times 100, divided by all its rules, in integer arithmetic.
 * Kind 0 returns parent topics whose progress is the integer mean over their type 2 children; any
 * other kind returns type 3 topics with their own progress. Both paths read the same nine columns
 * into RuleTopicWithProgress objects in ascending id order, and close the statement whether
 * reading succeeds or throws.
 */
package app.db.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.exam.models.RuleTopicTypeFactory;
import app.exam.models.RuleTopicWithProgress;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class RuleTopicQuery implements Function1 {
    // 0 loads parent topics with averaged progress, anything else the type 3 topics
    public final int kind;
    /**
     * Only dereferenced, never used for conversion: type codes go straight to
     * RuleTopicTypeFactory.fromValue.
     */
    public final RuleTopicSource dao;

    public RuleTopicQuery(RuleTopicSource ruleDao, int kind) {
        this.kind = kind;
        dao = ruleDao;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0:
                    SQLiteConnection queryDatabase = (SQLiteConnection) obj;
                    RuleTopicSource ruleDao = dao;
                    ruleDao.getClass();
                    // Inner rp works per rules_topic_id: 3 read rules out of 4 give 300/4 = 75. st
                    // then averages those values over type 2 topics for each parent, so children
                    // at 75 and 50 give 125/2 = 62. Topics without rules drop out of the JOIN, so
                    // a parent with no type 2 child that has rules is not returned.
                    SQLiteStatement statement = queryDatabase.prepare("\n            SELECT `rt2`.`_id`, `rt2`.`title`, `rt2`.`image`, `rt2`.`from_rule`, `rt2`.`to_rule`, `rt2`.`has_subtopics`, `rt2`.`parent_topic_id`, `rt2`.`type`, st.progress  FROM rule_topic rt2 JOIN (SELECT parent_topic_id, SUM(rp.progress)/COUNT(*) as progress FROM rule_topic rt JOIN (SELECT (SUM(r.is_read)*100)/COUNT(*) as progress, rules_topic_id  FROM rule r GROUP BY (r.rules_topic_id)) as rp ON rt._id == rp.rules_topic_id WHERE type = 2 GROUP BY (parent_topic_id)) st ON rt2._id = st.parent_topic_id ORDER BY rt2._id ASC\n        ");
                    try {
                        ArrayList arrayList = new ArrayList();
                        // Each step yields one row, and columns are read by position 0 to 8 in
                        // SELECT order, so reordering the SQL needs the same change here.
                        while (statement.step()) {
                            int topicId = (int) statement.getLong(0);
                            String title = statement.isNull(1) ? null : statement.getText(1);
                            String image = statement.isNull(2) ? null : statement.getText(2);
                            Integer fromRule = statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3));
                            Integer toRule = statement.isNull(4) ? null : Integer.valueOf((int) statement.getLong(4));
                            // has_subtopics is read with no null check; any nonzero value means
                            // true.
                            boolean hasSubtopics = ((int) statement.getLong(5)) != 0;
                            Integer parentTopicId = statement.isNull(6) ? null : Integer.valueOf((int) statement.getLong(6));
                            // The type is read as a Long so that NULL can be told apart; a null
                            // type stays null instead of going through fromValue.
                            Long typeValue = statement.isNull(7) ? null : Long.valueOf(statement.getLong(7));
                            ruleDao.converters.getClass();
                            // With is_read holding 0 or 1, progress in column 8 falls between 0
                            // and 100 and is narrowed to int.
                            arrayList.add(new RuleTopicWithProgress(topicId, title, image, fromRule, toRule, hasSubtopics, parentTopicId, typeValue != null ? RuleTopicTypeFactory.fromValue((int) typeValue.longValue()) : null, (int) statement.getLong(8)));
                        }
                        // Closing happens before returning, and the catch below closes on failure
                        // before rethrowing.
                        statement.close();
                        return arrayList;
                    } catch (Throwable th) {
                        statement.close();
                        throw th;
                    }
                default:
                    SQLiteConnection queryDatabase2 = (SQLiteConnection) obj;
                    RuleTopicSource ruleDao2 = dao;
                    ruleDao2.getClass();
                    // Uses the same per-topic progress as the inner query of kind 0, but for type
                    // 3 topics themselves: 2 read rules out of 3 give 200/3 = 66. Type 3 topics
                    // with no rules are not returned.
                    SQLiteStatement statement2 = queryDatabase2.prepare("\n        SELECT `rt`.`_id`, `rt`.`title`, `rt`.`image`, `rt`.`from_rule`, `rt`.`to_rule`, `rt`.`has_subtopics`, `rt`.`parent_topic_id`, `rt`.`type`, rp.progress FROM rule_topic rt JOIN (SELECT (SUM(r.is_read)*100)/COUNT(*) as progress, rules_topic_id  FROM rule r GROUP BY (r.rules_topic_id)) as rp ON rt._id == rp.rules_topic_id WHERE type = 3 ORDER BY _id ASC\n    ");
                    try {
                        ArrayList arrayList2 = new ArrayList();
                        while (statement2.step()) {
                            int topicId2 = (int) statement2.getLong(0);
                            String title2 = statement2.isNull(1) ? null : statement2.getText(1);
                            String image2 = statement2.isNull(2) ? null : statement2.getText(2);
                            Integer fromRule2 = statement2.isNull(3) ? null : Integer.valueOf((int) statement2.getLong(3));
                            Integer toRule2 = statement2.isNull(4) ? null : Integer.valueOf((int) statement2.getLong(4));
                            boolean hasSubtopics2 = ((int) statement2.getLong(5)) != 0;
                            Integer parentTopicId2 = statement2.isNull(6) ? null : Integer.valueOf((int) statement2.getLong(6));
                            Long typeValue2 = statement2.isNull(7) ? null : Long.valueOf(statement2.getLong(7));
                            ruleDao2.converters.getClass();
                            // Rows are mapped exactly as in kind 0, so changes to
                            // RuleTopicWithProgress must be made in both places.
                            arrayList2.add(new RuleTopicWithProgress(topicId2, title2, image2, fromRule2, toRule2, hasSubtopics2, parentTopicId2, typeValue2 != null ? RuleTopicTypeFactory.fromValue((int) typeValue2.longValue()) : null, (int) statement2.getLong(8)));
                        }
                        statement2.close();
                        return arrayList2;
                    } catch (Throwable th2) {
                        statement2.close();
                        throw th2;
                    }
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked one from the statement, is rethrown unwrapped
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
