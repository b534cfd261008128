/*
 * Shows DVSA licensed hazard categories as a list, with an overall progress figure in the toolbar.
 * The view model supplies two sources. Total progress is observed against the view lifecycle and
 * written to the toolbar. List items are collected while the view is at least started and
 * submitted to a lazily built ProgressAdapter. Tapping a row navigates to the clips screen for
 * that category under DVSA_LICENSED.
 */
package uk.syroza.ui.hazard.practice.licensed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import uk.syroza.data.HazardClipCategory
import hazard.HazardCategoryWithProgress
import uk.syroza.db.pojo.HazardMainCategory
import app.base.BaseFragment
import kotlinx.coroutines.launch
import ui.progress.ProgressAdapter
import app.io.setSystemBarsLight
import uk.syroza.R
import app.databinding.FragmentDvsaLicensedCategoriesListBinding
import app.delegate.viewbinding.viewBinding
import highlight.setupWithToolbarColors

class DvsaLicensedCategoriesListFragment : BaseFragment(R.layout.fragment_dvsa_licensed_categories_list, 8) {

    private val viewModel: DvsaLicensedCategoriesListFragmentViewModel by viewModels()

    private val binding by viewBinding(FragmentDvsaLicensedCategoriesListBinding::bind)

    /**
     * Applied on each resume, not once at view creation, so the light bars are set again whenever
     * this fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().setSystemBarsLight(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        with(binding) {
            toolbar.setupWithToolbarColors()

            binding.toolbar.setOnBackClick {
                findNavController().navigateUp()
            }

            viewModel.getDvsaTotalProgress().observe(viewLifecycleOwner) {
                setProgress(it)
            }

            with(list) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@DvsaLicensedCategoriesListFragment.adapter

            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts on return; being
                // scoped to viewLifecycleOwner, it ends with the view.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.adapterStream.collect(::pushToAdapter)
                }
            }

        }
    }

    /**
     * Built on first access in onViewCreated and held by the fragment, so a recreated view reuses
     * the same adapter.
     */
    val adapter: ProgressAdapter by lazy { ProgressAdapter(layoutInflater, ::onCategoryClicked) }

    /** Opens the clips of a DVSA category. */
    fun onCategoryClicked(item: HazardCategoryWithProgress) {
        // The argument key is a plain string and must match the one the destination reads.
        findNavController().navigate(
            R.id.action_dvsaLicensedCategoriesListFragment_to_dvsaClipsFragment,
            bundleOf("hazardClipCategory" to HazardClipCategory(HazardMainCategory.DVSA_LICENSED, item.cat)),
        )
    }

    private fun pushToAdapter(items: List<RecyclerViewItem>?) {
        // A null list is ignored, leaving the adapter's current items shown.
        items?.let { adapterItems ->
            adapter.submitList(adapterItems)
        }
    }

    private fun setProgress(percentage: Int?) {
        // Null leaves the toolbar's progress unchanged.
        if (percentage == null) {
            return
        }
        binding.toolbar.setProgress(percentage)
    }
}
