package uk.syroza.ui.main.highway_code.guides

import adapters.GuidesListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import contract.ScreenContract
import app.databinding.FragmentGuidesListBinding
import app.delegate.viewbinding.viewBinding
import app.io.setSystemBarsLight
import app.insets.applyInsets
import uk.syroza.R
import guides.GuideListViewModel as GuidesListViewModel
import app.adapters.EventAdapter
import data.model.Guide
import kotlinx.coroutines.launch

class GuidesListFragment : BaseFragment(
    R.layout.fragment_guides_list,
    19
), ScreenContract {

    val binding by viewBinding(FragmentGuidesListBinding::bind)
    val viewModel by viewModels<GuidesListViewModel>()

    var adapter: GuidesListAdapter? = null

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so light system bars hold again when the user returns to this
        // screen.
        requireActivity().setSystemBarsLight(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made for each view so none is reused across view recreation.
        adapter = GuidesListAdapter(this)
        with(binding.rvItems) {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified name is needed because inside with(rvItems) a bare adapter would refer
            // to the RecyclerView's own property.
            adapter = this@GuidesListFragment.adapter
        }

        with(binding.toolbar) {
            applyInsets()

            setOnBackClick {
                findNavController().popBackStack()
            }
        }
        // Collects the view model's events while the view is at least started.
        lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The guides go to the list and the share read to the progress bar (EventAdapter kind 14).
                launch { viewModel.guides.collect(EventAdapter(this@GuidesListFragment, 14)) }
                viewModel.events.collect { handleEvent(it) }
            }
        }
    }

    private fun handleEvent(event: Events) {
        when (event) {
            is Events.OpenGuideEvent -> {
                // Popping this list first means back from the guide details skips the list.
                findNavController().popBackStack()
                findNavController().navigate(DravaNoFragmentDirections.navigateToGuideDetails(event.guide.id, event.guide.title))
            }
        }
    }

    /** A guide row was tapped: the view model sends the event that opens it. */
    override fun navigateToGuide(guide: Guide) {
        viewModel.openGuide(guide)
    }
}
