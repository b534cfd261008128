/*
 * Shows theory exam and practice history for chosen date ranges. Each statistics view reports its
 * range through onDateRangeChanged to the activity-scoped HistoryViewModel, which runs the
 * matching query. The results return through LiveData observed with the view lifecycle and are
 * written into the binding.
 */
package uk.syroza.ui.theory.practice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import highlight.applyToolbarStyle
import highlight.highlight
import app.io.setSystemBarsLight
import navigation.setupToolbar
import uk.syroza.R
import uk.syroza.data.HistoryViewModel
import app.databinding.FragmentTheoryStatisticsBinding
import app.delegate.viewbinding.viewBindingOf

class TheoryStatisticsFragment : Fragment(R.layout.fragment_theory_statistics) {

    private val binding by viewBindingOf(FragmentTheoryStatisticsBinding::bind)

    /**
     * Activity scope shares one view model, and its query results, with the other fragments of the
     * same activity.
     */
    private val viewModel: HistoryViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume so the bars turn light again after a screen that sets them
        // dark.
        setSystemBarsLight(requireActivity(), isLight = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(
            fragment = this,
            toolbar = binding.toolbar,
            icon = R.drawable.ic_back,
        )
        binding.toolbar.applyToolbarStyle()

        binding.statisticExam.apply {
            highlight()

            onDateRangeChanged = { from, to -> viewModel.queryTheoryExamHistory(from, to) }
        }

        binding.statisticPractice.apply {
            onDateRangeChanged = { from, to -> viewModel.queryTheoryPracticeHistory(from, to) }
        }

        viewModel.apply {
            theoryPracticeHistory.observe(viewLifecycleOwner, binding::updateTheoryPracticeHistory)
            theoryExamHistory.observe(viewLifecycleOwner, binding::updateTheoryExamHistory)
        }
    }
}
