package app.exam.models

/** A stored accident report, as the saved reports list names it. */
typealias AccidentReportRecord = data.model.AccidentReport
