package uk.syroza.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AccidentReport

/**
 * Loads the stored report and deserializes it on the default dispatcher.
 *
 * @property repo Repository whose database is read
 * @property reportId Id of the report to load
 */
internal class ReportRepoGetReportBlock(private val repo: ReportRepo, private val reportId: Int) {
    suspend operator fun invoke(scope: CoroutineScope): AccidentReport? {
        val reportDao = repo.database.reportDao()
        // The DAO read runs on the caller's context. Only the JSON parsing moves to
        // Dispatchers.Default.
        val accidentReport = reportDao.getReport(reportId)
        return withContext(Dispatchers.Default) {
            // A null row passes through and comes back as null.
            ReportRepoGetReportDeserializer(accidentReport).invoke()
        }
    }
}
