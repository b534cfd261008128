package uk.syroza.data

/** One result of a test history (HistoryRepo's entries). */
typealias HistoryEntries = history.model.HistoryEntry
