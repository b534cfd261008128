package uk.syroza.ui.hazard.practice.licensed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import kotlinx.coroutines.launch
import ui.progress.ProgressAdapter
import systembars.setSystemBarsLight
import uk.syroza.R
import uk.syroza.databinding.FragmentDvsaLicensedCategoriesListBinding
import viewbinding.viewBinding
import views.setupWithToolbarColors

class DvsaLicensedCategoriesListFragment : BaseFragment(R.layout.fragment_dvsa_licensed_categories_list, 8) {

    private val viewModel: DvsaLicensedCategoriesListFragmentViewModel by viewModels()

    private val binding by viewBinding(FragmentDvsaLicensedCategoriesListBinding::bind)

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume.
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
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collection runs only while the view is at least STARTED and restarts from
                    // scratch on each return to STARTED; scoping to viewLifecycleOwner ends it
                    // when the view is destroyed.
                    viewModel.adapterStream.collect(::pushToAdapter)
                }
            }

        }
    }

    /**
     * Held by the fragment rather than the view, so the same adapter and its items are reattached
     * when the view is recreated.
     */
    private val adapter: ProgressAdapter by lazy { ProgressAdapter() }

    /**
     * A null list is ignored, keeping the previously shown items.
     */
    private fun pushToAdapter(items: List<RecyclerViewItem>?) {
        items?.let { adapterItems ->
            adapter.submitList(adapterItems)
        }
    }

    /**
     * Null leaves the toolbar progress unchanged.
     */
    private fun setProgress(percentage: Int?) {
        if (percentage == null) {
            return
        }
        binding.toolbar.setProgress(percentage)
    }
}
