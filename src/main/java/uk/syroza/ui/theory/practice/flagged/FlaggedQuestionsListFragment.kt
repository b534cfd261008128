/*
 * Lists flagged questions in a RecyclerView and offers a button to practice all of them. Items
 * come from the flaggedQuestions flow of an activity-scoped view model. That flow is collected
 * only while the view is at least STARTED and handed to an EventAdapter bound to this fragment.
 */
package uk.syroza.ui.theory.practice.flagged

import adapters.FlaggedQuestionsAdapter
import app.adapters.EventAdapter
import app.backpress.DispatchingLambda
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import flagged.FlaggedQuestionsListFragmentViewModel
import kotlinx.coroutines.launch
import highlight.applyToolbarStyle
import highlight.highlight
import app.io.setSystemBarsLight
import navigation.setupToolbar
import uk.syroza.R
import app.databinding.FragmentFlaggedQuestionsListBinding
import app.delegate.viewbinding.viewBindingOf

class FlaggedQuestionsListFragment : BaseFragment(R.layout.fragment_flagged_questions_list, 3) {

    val binding by viewBindingOf(FragmentFlaggedQuestionsListBinding::bind)

    val viewModel: FlaggedQuestionsListFragmentViewModel by activityViewModels()

    /**
     * Built on first access in onViewCreated and then kept for the fragment's life, so a recreated
     * view reuses the same adapter instance.
     */
    val adapter: Lazy<FlaggedQuestionsAdapter> = lazy { DispatchingLambda(this, 20).invoke() as FlaggedQuestionsAdapter }

    override fun onResume() {
        super.onResume()
        // Dark system bars here, the opposite of the statistics screen.
        setSystemBarsLight(requireActivity(), isLight = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.applyToolbarStyle()
        binding.btnPracticeAllFlagged.highlight()

        setupToolbar(this, binding.toolbar, R.drawable.ic_close_bg)

        binding.recyclerView.adapter = adapter.value
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again from the
            // beginning of the flow when the view is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The list also decides whether the empty state or the practice button shows.
                viewModel.flaggedQuestions.collect(EventAdapter(this@FlaggedQuestionsListFragment, 26))
            }
        }

        binding.btnPracticeAllFlagged.setOnClickListener(FlaggedQuestionsClickListener(this, 0))
    }
}
