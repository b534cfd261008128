package uk.syroza.repo

import com.fasterxml.jackson.databind.ObjectMapper
import model.AccidentReport

/**
 * Serializes AccidentReport to a string
 *
 * @param report Report to serialize
 * @return Payload
 */
internal class ReportRepoUpsertPayload(private val report: AccidentReport) : Function0<String> {
    override fun invoke(): String {
        // A report that Jackson cannot serialize throws instead of producing a payload.
        val objectMapper = ObjectMapper()
        return objectMapper.writeValueAsString(this.report)
    }
}
