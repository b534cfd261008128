package uk.syroza.ui.theory.practice.flagged

import adapters.FlaggedQuestionsAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import flaggedquestions.FlaggedQuestionsListFragmentViewModel
import kotlinx.coroutines.launch
import styling.applyToolbarStyle
import styling.highlight
import systemui.setSystemBarsLight
import toolbar.setupToolbar
import uk.syroza.R
import uk.syroza.databinding.FragmentFlaggedQuestionsListBinding
import viewbinding.viewBindingOf

class FlaggedQuestionsListFragment : BaseFragment(R.layout.fragment_flagged_questions_list, 3) {

    private val binding by viewBindingOf(FragmentFlaggedQuestionsListBinding::bind)

    private val viewModel: FlaggedQuestionsListFragmentViewModel by activityViewModels()

    /**
     * Created once per fragment and reused if the view is recreated.
     */
    private val adapter by lazy { FlaggedQuestionsAdapter() }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume because other screens set isLight to true.
        setSystemBarsLight(requireActivity(), isLight = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.applyToolbarStyle()
        binding.btnPracticeAllFlagged.highlight()

        setupToolbar(this, binding.toolbar, R.drawable.ic_close_bg)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns, so no updates reach the adapter of a stopped or destroyed view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.flaggedQuestions.collect { adapter.submitData(it) }
            }
        }

        binding.btnPracticeAllFlagged.setOnClickListener {
            viewModel.initialize(null)
        }
    }
}
