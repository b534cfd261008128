package uk.syroza.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import model.AccidentReportEntity
import report.AccidentReport
import uk.syroza.db.AppDatabase

class ReportRepo {

    lateinit var database: AppDatabase

    suspend fun getReport(id: Int) = coroutineScope { database.reportDao().getReportTransaction(id) }

    suspend fun upsertReport(report: AccidentReport, id: Int) {
        // JSON serialisation runs on the IO dispatcher.
        val payload = withContext(Dispatchers.IO) { report.toJson() }
        // Stamped with the save time; a null payload throws here and nothing is stored.
        database.reportDao().upsert(AccidentReportEntity(id, System.currentTimeMillis(), payload!!))
    }
}
