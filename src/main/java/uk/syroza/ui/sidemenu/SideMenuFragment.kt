/*
 * Builds the side menu screen and connects its views to two view models and a set of indexed
 * listeners. Entries from sideMenuViewModel.questions are collected while the view is started, and
 * each list rebuilds the item container. The open state and the rate-us close event are observed
 * against the view lifecycle. The switch listener is attached only after view state is restored,
 * onStart then sets the switch from the system's notification state, and onPause cancels any
 * delayed rate-us job.
 */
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
import app.databinding.FragmentSideMenuBinding
import app.io.setSystemBarsLight
import androidx.core.app.NotificationManagerCompat
import highlight.CardHighlighter
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.fredporciuncula.flow.preferences.Preference
import uk.syroza.R
import uk.syroza.ui.rateus.RateUsDialogFragmentViewModel
import app.delegate.viewbinding.viewBindingOf
import app.ui.MenuItemView

@AndroidEntryPoint
class SideMenuFragment : BaseFragment(R.layout.fragment_side_menu, 27) {

    val binding by viewBindingOf(FragmentSideMenuBinding::bind)

    /**
     * Scoped to the host activity, so delayedResult and closeEvent are shared with the activity's
     * other fragments and outlive this fragment's view.
     */
    val rateUsViewModel: RateUsDialogFragmentViewModel by activityViewModels()

    @Inject
    internal lateinit var navigator: Preference<Boolean>


    @Inject
    internal lateinit var analyticsFunctions: AnalyticsLogger
    val sideMenuViewModel: SideMenuViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        // Cancel the pending rate-us job, if any
        (rateUsViewModel.delayedResult.value as Job?)?.cancel(null as CancellationException?)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bar appearance is reapplied whenever this screen returns to
        // the foreground.
        requireActivity().setSystemBarsLight(false)
    }

    override fun onStart() {
        super.onStart()
        // The switch is re-read from the system on every start, so it matches the current state
        // rather than the last toggle.
        binding.toggleSwitch.setCheckedState(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled(), false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = binding.root
        CardHighlighter.highlight(root)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so it
        // never touches a stale binding.
        sideMenuViewModel.isOpen.observe(viewLifecycleOwner, Observer(SideMenuActions(this, 0)))
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, and collectLatest
            // drops an unfinished rebuild when a newer list arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sideMenuViewModel.questions.collectLatest { list ->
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
        // The index is the only thing that differs between these listeners, and it doesn't follow
        // the item names' order, so changing one alters which action that view triggers.
        binding.fifthItem.setOnClickListener(SideMenuClickListener(this, 1))
        binding.secondItem.setOnClickListener(SideMenuClickListener(this, 2))
        binding.fourthItem.setOnClickListener(SideMenuClickListener(this, 3))
        binding.sixthItem.setOnClickListener(SideMenuClickListener(this, 4))
        binding.linkText.setOnClickListener(SideMenuClickListener(this, 5))
        binding.thirdItem.setOnClickListener(SideMenuClickListener(this, 6))
        binding.firstItem.setOnClickListener(SideMenuClickListener(this, 7))

        rateUsViewModel.closeEvent.observe(viewLifecycleOwner, Observer(SideMenuActions(this, 1)))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The listener is set after super has restored the switch's saved checked state, so that
        // restore never reaches the listener.
        binding.toggleSwitch.setOnCheckedChangeListener(SideMenuCheckListener(0, this))
    }
}
