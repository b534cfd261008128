package reportlist

/** The saved accident reports list's adapter. */
typealias AccidentReportChecklistAdapter = history.adapter.HistoryAdapter
