/*
 * Shows four statistics panels (theory practice, theory exam, hazard practice, hazard exam), each
 * linked both ways to a HistoryViewModel shared across the activity. When a panel's date range
 * changes, the matching load method runs, and the matching LiveData pushes the result back into
 * that panel. On resume it sets light system bars and marks the statistics item as current in
 * navigation. On start it logs one analytics event.
 */
package uk.syroza.ui.main.statistics

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import highlight.highlight as applyCardEffect
import app.base.BaseFragment
import javax.inject.Inject
import app.io.setSystemBarsLight
import uk.syroza.R
import uk.syroza.data.HistoryViewModel
import app.databinding.FragmentStatisticsBinding
import uk.syroza.ui.main.MainNavItem
import uk.syroza.ui.main.MainNavListener
import app.delegate.viewbinding.viewBindingOf

class StatisticsFragment : BaseFragment(R.layout.statistics, 26) {
    private val binding by viewBindingOf(FragmentStatisticsBinding::bind)
    /**
     * Scoped to the activity, so the loaded history outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    private val viewModel: HistoryViewModel by activityViewModels()

    @Inject lateinit var analyticsFunctions: AnalyticsLogger

    override fun onResume() {
        super.onResume()
        requireActivity().setSystemBarsLight(true)
        (requireActivity().application as MainNavListener).setNavItem(MainNavItem.STATS)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the background logs the view again.
        analyticsFunctions.logEvent("statistics_view_sum", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnMenu.setOnClickListener { activity?.onBackPressed() }
            btnMenu.applyCardEffect()
            statsTheoryPractice.setOnDateRangeChanged { range -> viewModel.loadTheoryPracticeHistory(range) }
            statsTheoryExam.setOnDateRangeChanged { range -> viewModel.loadTheoryExamHistory(range) }
            statsHazardPractice.setOnDateRangeChanged { range -> viewModel.loadHazardPracticeHistory(range) }
            statsHazardExam.setOnDateRangeChanged { range -> viewModel.loadHazardExamHistory(range) }
        }

        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // binding is never touched after that.
            theoryPracticeHistory.observe(viewLifecycleOwner) { binding.statsTheoryPractice.setHistory(it) }
            theoryExamHistory.observe(viewLifecycleOwner) { binding.statsTheoryExam.setHistory(it) }
            hazardPracticeHistory.observe(viewLifecycleOwner) { binding.statsHazardPractice.setHistory(it) }
            hazardExamHistory.observe(viewLifecycleOwner) { binding.statsHazardExam.setHistory(it) }
        }
    }
}
