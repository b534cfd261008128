// Kept out of the build (pieces of libraries): ActionHandler kinds 0 and 10 as R8 left them.
// Kind 0 is Room's (RoomDatabase/its open-helper callback storing the opened database: Database,
// d2.b_2), kind 10 Compose's (obfuscated Q.V_2/Q.v0_2/R0.i_2 internals). Nothing in the app
// constructs ActionHandler(x, 0) or ActionHandler(x, 10); Room and Compose are the real libraries.
package app.database

import Q.V_2
import Q.v0_2
import R0.i_2

internal fun roomAndComposeLibraryKinds(target: Any?, actionId: Int, o: Any?) {
        when (actionId) {
            0 -> {
                val database = target as Database
                database.openDb = o as d2.b_2
            }
            10 -> {
                val r = target as V_2
                (r as v0_2).h((o as i_2).a.toInt().toFloat())
            }
        }
}
