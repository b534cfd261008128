package uk.syroza.repo

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import data.model.AccidentReport as StoredAccidentReport
import model.AccidentReport

/**
 * Deserializes the stored report's content, or returns null when there is no stored report.
 *
 * @param storedReport Stored report to read, may be null
 * @return Accident report
 */
internal class ReportRepoGetReportDeserializer(private val storedReport: StoredAccidentReport?) :
    Function0<AccidentReport?> {
    override operator fun invoke(): AccidentReport? {
        // A missing stored report yields null without building a mapper, so callers cannot tell an
        // unknown id from an empty row.
        val asStoredReport = storedReport ?: return null
        // A Jackson parse failure is thrown to the caller rather than turned into null.
        return jacksonObjectMapper().readValue(asStoredReport.serializedForms, AccidentReport::class.java)
    }
}
