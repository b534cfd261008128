package uk.syroza.ui.theory.practice

import app.databinding.FragmentTheoryStatisticsBinding
import history.model.HistoryEntry

/** Shows the loaded practice-test history in the practice statistic (TheoryStatisticsFragment's observer). */
fun FragmentTheoryStatisticsBinding.updateTheoryPracticeHistory(history: List<HistoryEntry>) =
    statisticPractice.setData(history)

/** Shows the loaded mock-exam history in the exam statistic (TheoryStatisticsFragment's observer). */
fun FragmentTheoryStatisticsBinding.updateTheoryExamHistory(history: List<HistoryEntry>) =
    statisticExam.setData(history)
