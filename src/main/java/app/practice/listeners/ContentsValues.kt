package app.practice.listeners

import history.model.HistoryEntry
import uk.syroza.ui.widget.statistic.StatisticWidget

/** One result of a test history, as the statistics listener names it. */
typealias ContentsValues = HistoryEntry

/** [StatisticWidget.setData] with the list named as the statistics listener names it. */
internal fun StatisticWidget.setData(data: List<ContentsValues>, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) =
    setData(rawHistory = data)
