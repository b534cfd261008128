/*
 * Shows the road signs emitted by a view model in a RecyclerView and records how far through the
 * list the user has read. The list is collected only while the view is at least STARTED and is
 * handed to the adapter. Progress reports come from the adapter callback, from onScrolledTo and
 * from the first non-empty list. All three go through updateProgress, which saves a percentage
 * only when it beats the best so far.
 */
package uk.syroza.ui.main.road_signs.category

import adapters.RoadSignsCategoryAdapter
import app.io.setSystemBarsLight
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.databinding.FragmentRoadSignsCategoryBinding
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import recyclerview.InsertionAdapter
import eldatix.RoadSignDetailsViewModel as EldaTixCategoryFragmentViewModel
import uk.syroza.R
import app.delegate.viewbinding.viewBinding
import highlight.highlight

class EldaTixCategoryFragment :
    BaseFragment(R.layout.fragment_road_signs_category, 25) {

    private val viewModel: EldaTixCategoryFragmentViewModel by viewModels()
    private val binding by viewBinding(FragmentRoadSignsCategoryBinding::bind)
    val adapter: RoadSignsCategoryAdapter by lazy {
        // The callback's position is measured against the adapter's current item count.
        RoadSignsCategoryAdapter { updateProgress(it, adapter.itemCount) }
    }

    /**
     * Starting below zero means the first report is always saved.
     */
    private var lastPercentage = -1f
    private var firstLoad = true

    override fun onResume() {
        super.onResume()
        requireActivity().setSystemBarsLight(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eldaTix.collect { signs ->
                    adapter.submitList(signs)
                    // firstLoad makes this initial report happen once per fragment instance, even
                    // when collection restarts after the view returns to STARTED.
                    if (firstLoad && signs.isNotEmpty()) {
                        updateProgress(0, signs.size)
                        firstLoad = false
                    }
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@EldaTixCategoryFragment.adapter
            addOnScrollListener(InsertionAdapter(this@EldaTixCategoryFragment))
        }

        binding.toolbar.apply {
            highlight()
            setNavigationIcon(R.drawable.ic_x_24dp)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
    }

    // Stores the highest completed percentage reached so far and saves it when it grows.
    private fun updateProgress(position: Int, itemCount: Int) {
        // Counts the item at position as read, so position 2 of 8 gives 3 / 8 * 100 = 37.5, and
        // the last position gives 100.
        val percentage = (position + 1).toFloat() / itemCount * 100
        // The comparison is strict, so an equal percentage is not saved again.
        if (percentage > lastPercentage) {
            lastPercentage = percentage
            viewModel.updateCategoryCompletedPercentage(percentage)
        }
    }

    /** The list was scrolled so that the sign at [position] is the last one fully in view. */
    fun onScrolledTo(position: Int) {
        updateProgress(position, adapter.itemCount)
    }
}
