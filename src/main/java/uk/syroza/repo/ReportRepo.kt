/*
 * Reads and stores accident reports in AppDatabase. Saving serializes the report on the IO
 * dispatcher through ReportRepoUpsertPayload, then upserts a row under the given id. Reading runs
 * ReportRepoGetReportBlock inside coroutineScope. database must be assigned first.
 */
package uk.syroza.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import model.AccidentReport
import uk.syroza.db.AppDatabase

class ReportRepo {

    lateinit var database: AppDatabase

    suspend fun getReport(id: Int) = coroutineScope { ReportRepoGetReportBlock(this@ReportRepo, id).invoke(this) }

    suspend fun upsertReport(report: AccidentReport, id: Int) {
        val payload = withContext(Dispatchers.IO) { ReportRepoUpsertPayload(report).invoke() }
        // A null payload throws here before anything is written. The date is the save time in
        // epoch milliseconds, and reusing an id replaces that row.
        database.reportDao().upsert(data.model.AccidentReport(date = System.currentTimeMillis(), serializedForms = payload!!, id = id))
    }

    /**
     * Same as upsertReport.
     */
    suspend fun saveReport(report: AccidentReport, id: Int) = upsertReport(report, id)

    /** The stored reports, newest first, re-read when one is saved. */
    fun observe() = database.reportDao().getReportsAsFlow()
}
