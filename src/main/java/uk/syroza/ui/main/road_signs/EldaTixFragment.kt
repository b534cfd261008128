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
import app.delegate.viewbinding.MediaUtils
import extensions.setSystemBarsLight
import kotlinx.coroutines.launch
import listeners.CategoryListener
import uk.syroza.R
import uk.syroza.databinding.FragmentEldaTixBinding
import app.eldatix.EldaTixViewModel
import views.setupToolbar

class EldaTixFragment : BaseFragment(R.layout.fragment_road_signs, 24), CategoryListener {

    private val binding: FragmentEldaTixBinding by MediaUtils.viewBindingOf(this, FragmentEldaTixBinding::bind)
    private val viewModel by viewModels<EldaTixViewModel>()
    private val adapter by lazy {
        RoadSignCategoryAdapter(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since another screen may have changed the bar style.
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
            // The qualifier is needed: inside apply, a bare adapter means the RecyclerView's own
            // property.
            adapter = this@EldaTixFragment.adapter
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collect only while the view is at least STARTED; collection stops when it drops
            // below and restarts on return, so the list is never submitted to a stopped or
            // destroyed view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.roadSignCategories.stateEvent.collect { categories ->
                    adapter.submitList(categories)
                }
            }
        }
    }
}
