/*
 * Passes the given id and read flag to the rules DAO's setRuleRead.
 */
package uk.syroza.ui.main.highway_code.rules_view

import email.DatabaseHolder

internal suspend fun setRuleRead(db: DatabaseHolder, rulesTopicId: Int, isRead: Boolean) {
    db.database.rulesDao().setRuleRead(rulesTopicId, isRead)
}
