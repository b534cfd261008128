package uk.syroza.ui.main.checklist.report

/** A stored accident report (its row in the reports table). */
typealias AccidentReportEntity = data.model.AccidentReport
