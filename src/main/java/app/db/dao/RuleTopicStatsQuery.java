/*
 * Runs one of two aggregate reads. Variant 0 counts passed and total practice hazard results per
 * DVSA category. Any other variant lists the sub-topics of one rule topic, with the share of their
 * rules already read. Invoking it with a SQLiteConnection binds argument as the only parameter,
 * maps each row and closes the statement in finally. Failures are rethrown unchanged.
 */
package app.db.dao;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import uk.syroza.db.pojo.HazardDvsaCategory;
import uk.syroza.db.pojo.HazardMainCategory;
import uk.syroza.db.pojo.RuleTopicType;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.db.converters.Converters;
import app.exam.models.HazardCategoryScore;
import app.exam.models.RuleTopicTypeFactory;
import app.exam.models.RuleTopicWithProgress;

public final class RuleTopicStatsQuery implements Function1 {
    // Selects which of the queries runs
    public final int variant;
    // The DAO that created this query
    public final Object owner;
    // Minimum passing score for the hazard query, parent topic id for the rule topic query
    public final int argument;

    public RuleTopicStatsQuery(final int argument, final int variant, final Object owner) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (variant) {
                case 0:
                    {
                        // Only videos with a DVSA category count, grouped by that category.
                        // mainCategory is a bare column, so SQLite takes it from one row of each
                        // group. SUM(hr.score >= ?) adds 1 per passing row, so scores 3, 5 and 1
                        // with threshold 3 give passed 2 and total 3.
                        final SQLiteStatement query = ((SQLiteConnection) o).prepare("\n        SELECT hv.category as mainCategory, hv.dvsa_category as dvsaCategory,  SUM(hr.score >= ?) as passed, count(*) as total\n        FROM hazard_video hv JOIN practice_hazard_result hr ON hv.id = hr.id\n        WHERE dvsa_category IS NOT NULL\n\t\tGROUP by dvsa_category\n    ");
                        long minScore = this.argument;
                        ArrayList<HazardCategoryScore> list;
                        try {
                            query.bindLong(1, minScore);
                            list = new ArrayList<>();
                            while (query.step()) {
                                // A NULL category column is passed to the converter as a null
                                // code.
                                final Integer mainCode = query.isNull(0) ? null : Integer.valueOf((int) query.getLong(0));
                                final HazardMainCategory main = Converters.toMainCategory(mainCode);
                                final HazardDvsaCategory dvsa = Converters.toDvsaCategory(query.isNull(1) ? null : Integer.valueOf((int) query.getLong(1)));
                                final int passed = (int) query.getLong(2);
                                final int total = (int) query.getLong(3);
                                list.add(new HazardCategoryScore(main, dvsa, passed, total));
                            }
                        } finally {
                            query.close();
                        }
                        return list;
                    }
                default:
                    {
                        // progress is the whole-number percentage of read rules per topic, and
                        // integer operands make SQLite truncate the division: 3 read out of 7
                        // gives 300 / 7 = 42. A topic with no rules divides by zero, which SQLite
                        // turns into NULL. Only topics with type 2 under the given parent are
                        // listed, in ascending _id order.
                        final SQLiteStatement query = ((SQLiteConnection) o).prepare("SELECT \n        rt.*,\n        (SELECT (SUM(r.is_read)*100)/COUNT(*) FROM rule r WHERE r.rules_topic_id  = rt._id) as progress\n        FROM rule_topic rt WHERE type = 2 AND parent_topic_id = ? ORDER BY _id ASC");
                        ArrayList<RuleTopicWithProgress> list;
                        try {
                            query.bindLong(1, this.argument);
                            // rt.* leaves column positions to the table, so columns are found by
                            // name, and progress is the alias the subquery adds.
                            final int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(query, "_id");
                            final int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "title");
                            final int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "image");
                            final int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "from_rule");
                            final int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "to_rule");
                            final int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "has_subtopics");
                            final int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "parent_topic_id");
                            final int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "type");
                            final int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "progress");
                            list = new ArrayList<>();
                            while (query.step()) {
                                final int n = (int) query.getLong(columnIndex);
                                final String string = query.isNull(columnIndex2) ? null : query.getText(columnIndex2);
                                final String string2 = query.isNull(columnIndex3) ? null : query.getText(columnIndex3);
                                Integer value;
                                if (query.isNull(columnIndex4)) {
                                    value = null;
                                }
                                else {
                                    value = (int) query.getLong(columnIndex4);
                                }
                                final Integer toRule = query.isNull(columnIndex5) ? null : Integer.valueOf((int) query.getLong(columnIndex5));
                                // has_subtopics is stored as an integer, and any nonzero value
                                // means true.
                                final boolean b = (int) query.getLong(columnIndex6) != 0;
                                final Integer value2 = query.isNull(columnIndex7) ? null : Integer.valueOf((int) query.getLong(columnIndex7));
                                Integer typeCode;
                                if (query.isNull(columnIndex8)) {
                                    typeCode = null;
                                }
                                else {
                                    typeCode = (int) query.getLong(columnIndex8);
                                }
                                // The stored type code goes through RuleTopicTypeFactory only when
                                // present; a NULL column gives a null type without calling the
                                // factory.
                                RuleTopicType fromCode;
                                if (typeCode != null) {
                                    fromCode = RuleTopicTypeFactory.fromCode(typeCode.intValue());
                                } else {
                                    fromCode = null;
                                }
                                // progress is read as a number and narrowed from long to int.
                                final int n3 = (int) query.getLong(columnIndex9);
                                list.add(new RuleTopicWithProgress(n, string, string2, value, toRule, b, value2, fromCode, n3));
                            }
                        } finally {
                            query.close();
                        }
                        return list;
                    }
            }
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike reach the caller in their original form.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
