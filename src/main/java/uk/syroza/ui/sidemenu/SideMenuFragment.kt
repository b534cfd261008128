package uk.syroza.ui.sidemenu

import app.menu.SideMenuActions
import app.menu.SideMenuCheckListener
import app.menu.SideMenuClickListener
import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSideMenuBinding
import display.setSystemBarsLight
import effects.CardHighlighter
import host.HostControllerExtension
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import state.AnswerState
import uk.syroza.R
import uk.syroza.ui.rateus.RateUsDialogFragmentViewModel
import viewbinding.viewBindingOf
import app.ui.MenuItemView

@AndroidEntryPoint
class SideMenuFragment : BaseFragment(R.layout.fragment_side_menu, 27) {

    private val binding by viewBindingOf(FragmentSideMenuBinding::bind)

    private val rateUsViewModel: RateUsDialogFragmentViewModel by activityViewModels()

    @Inject
    internal lateinit var navigator: AnswerState


    @Inject
    internal lateinit var analyticsFunctions: AnalyticsLogger
    private val sideMenuViewModel: SideMenuViewModel by viewModels()

    override fun Q() {
        super.Q()
        // Cancel the pending rate-us job, if any
        (rateUsViewModel.delayedResult.value as Job?)?.cancel(null as CancellationException?)
    }

    override fun S() {
        super.S()
        requireActivity().setSystemBarsLight(false)
    }

    override fun U() {
        super.U()
        // The switch is re-read from HostControllerExtension on every U call, so it matches the
        // current state rather than the last toggle.
        binding.toggleSwitch.setCheckedState(HostControllerExtension(requireContext()).isEnabled(), false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = binding.root
        CardHighlighter.applyTo(root)
        // Bound to the view lifecycle so the observer is dropped when the view is destroyed.
        sideMenuViewModel.uiState.observe(viewLifecycleOwner, Observer(SideMenuActions(this, 0)))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the container is rebuilt
            // from the current list each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest abandons an unfinished rebuild when a newer list arrives, so only
                // the latest list is drawn.
                sideMenuViewModel.menuItems.collectLatest { list ->
                    binding.menuItemsContainer.removeAllViews()
                    list.forEach { menuItem ->
                        val menuItemView = MenuItemView(requireContext()).apply {
                            setData(menuItem)
                        }
                        binding.menuItemsContainer.addView(
                            menuItemView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            }
        }

        // The header image and text share one listener
        val headerListener = SideMenuClickListener(this, 0)
        binding.headerImage.setOnClickListener(headerListener)
        binding.headerText.setOnClickListener(headerListener)
        // The second argument picks the action and does not follow the item names' order, so keep
        // each view paired with its number.
        binding.fifthItem.setOnClickListener(SideMenuClickListener(this, 1))
        binding.secondItem.setOnClickListener(SideMenuClickListener(this, 2))
        binding.fourthItem.setOnClickListener(SideMenuClickListener(this, 3))
        binding.sixthItem.setOnClickListener(SideMenuClickListener(this, 4))
        binding.linkText.setOnClickListener(SideMenuClickListener(this, 5))
        binding.thirdItem.setOnClickListener(SideMenuClickListener(this, 6))
        binding.firstItem.setOnClickListener(SideMenuClickListener(this, 7))

        // Same view-lifecycle binding as uiState, so close events stop once the view is gone.
        rateUsViewModel.closeEvent.observe(viewLifecycleOwner, Observer(SideMenuActions(this, 1)))
    }

    override fun X(savedInstanceState: Bundle?) {
        super.X(savedInstanceState)
        binding.toggleSwitch.setOnCheckedChangeListener(SideMenuCheckListener(0, this))
    }
}
