/*
 * Shows road sign categories in a list and routes taps on them. onViewCreated sets up the toolbar
 * and RecyclerView, then collects the view model's category flow, and each emission replaces the
 * adapter's list. The fragment is the adapter's CategoryListener, so row taps come back to
 * navigateToPurchase, which asks the view model whether the category is locked.
 */
package uk.syroza.ui.main.road_signs

import ui.eldatix.category.RoadSignCategoryAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.delegate.viewbinding.viewBindingOf
import app.io.setSystemBarsLight
import kotlinx.coroutines.launch
import listeners.CategoryListener
import uk.syroza.R
import app.databinding.FragmentEldaTixBinding
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import data.model.EldaTixCategory
import navigation.navigateToAction
import app.eldatix.EldaTixViewModel
import navigation.setupToolbar

class EldaTixFragment : BaseFragment(R.layout.fragment_road_signs, 24), CategoryListener {

    val binding: FragmentEldaTixBinding by viewBindingOf(this, FragmentEldaTixBinding::bind)
    private val viewModel by viewModels<EldaTixViewModel>()
    /**
     * Created once per fragment instance on first access, so the same adapter is reattached if the
     * view is rebuilt.
     */
    val adapter by lazy {
        RoadSignCategoryAdapter(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume rather than once, so light system bars are set again whenever this
        // screen returns.
        requireActivity().setSystemBarsLight(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.toolbar.setupToolbar()

        binding.toolbar.setOnBackClick {
            popBackStack()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside apply a bare adapter means the RecyclerView's
            // own property.
            adapter = this@EldaTixFragment.adapter
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled on stop and
            // restarts on start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.roadSignCategories.collect { categories ->
                    adapter.submitList(categories)
                }
            }
        }
    }

    /**
     * A category row was tapped: a locked category opens the paywall, any other its signs.
     */
    override fun navigateToPurchase(category: EldaTixCategory) {
        if (viewModel.isLocked(category)) {
            navigateToAction(R.id.action_global_to_paywall, this)
        } else {
            // The destination must read the id under the same "category_id" key.
            findNavController().navigate(R.id.action_eldaTix_to_category, bundleOf("category_id" to category.id))
        }
    }
}
