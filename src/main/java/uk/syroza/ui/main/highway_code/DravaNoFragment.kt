/*
 * Shows a hub screen with four buttons leading to rule sections, plus three progress percentages.
 * onViewCreated wires the toolbar and buttons; three of the buttons pass through runIfPurchased,
 * which reads the injected store's premium flag at tap time. It then collects the view model's
 * uiState while the view is at least STARTED and paints each percent through setTextAndColor.
 * onResume sets the status bar foreground each time the screen resumes.
 */
package uk.syroza.ui.main.highway_code

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.billing.PremiumProductStore
import events.EventStore as DravaNoViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import navigation.navigateTo
import app.io.setSystemBarsLight as switchStatusBarForeground
import uk.syroza.R
import app.databinding.FragmentDravaNoBinding
import uk.syroza.db.pojo.RuleTopicType
import app.delegate.viewbinding.resolveLevelColor
import app.delegate.viewbinding.viewBinding
import highlight.unhighlight as clearOtherElements
import highlight.highlightElement

internal class DravaNoFragment :
    BaseFragment(R.layout.fragment_highway_code) {
    val viewModel: DravaNoViewModel by viewModels()

    /**
     * Must be injected before any gated button is tapped, because runIfPurchased reads it;
     * touching a lateinit field before it is set throws.
     */
    @Inject
    lateinit var purchaseManager: PremiumProductStore

    val binding by viewBinding(FragmentDravaNoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.highlightElement()
            container.clearOtherElements()
            toolbar.setOnBackClick(action = ::navigateBack)
            // This is the only button with no purchase check, so it opens the category screen with
            // argument 1 for every user.
            button1.setOnClickListener { navigateTo(RuleCategoryFragmentArgs.Builder(1).build().toBundle(), R.id.action_dravaNoFragment_to_ruleCategoryFragment) }
            // The premium flag is read when the button is tapped, not when the listener is set, so
            // a purchase made later takes effect without rebuilding the view.
            button2.setOnClickListener { runIfPurchased(RuleTopicType.RULES) {
                navigateTo(CategoriesFragmentArgs.Builder(0).build().toBundle(), R.id.action_dravaNoFragment_to_categoriesFragment)
            } }
            button3.setOnClickListener { runIfPurchased(RuleTopicType.SIGNS_SIGNALS) {
                navigateTo(CategoriesFragmentArgs.Builder(15).build().toBundle(), R.id.action_dravaNoFragment_to_categoriesFragment)
            } }
            button4.setOnClickListener { runIfPurchased(RuleTopicType.ROAD_AND_TRAFFIC) {
                navigateTo(RoadAndTrafficFragmentArgs.Builder().build().toBundle(),R.id.action_dravaNoFragment_to_roadAndTrafficFragment)
            } }
        }

        // Collection is tied to the view lifecycle. It stops when the view drops below STARTED and
        // restarts on return, so the binding is only written while the view is visible.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.flow.collect(FlowCollector {
                    // Only Id states update the labels; any other state leaves the last shown
                    // percentages in place.
                    when (it) {
                        is DravaNoUiState.Id -> {
                            with(binding) {
                                rulesPercent.setTextAndColor(it.rulesPercent)
                                signsAndSignalsPercent.setTextAndColor(it.signsAndSignalsPercent)
                                roadAndTrafficPercent.setTextAndColor(it.roadAndTrafficPercent)
                            }
                        }

                        else -> Unit
                    }
                })
            }
        }
    }
    // Runs the action for premium users; otherwise opens the paywall.
    fun runIfPurchased(ruleTopicType: RuleTopicType, action: () -> Unit) {
        if(purchaseManager.premiumPurchased.get()) {
            action()
        } else {
            // Only the RULES topic logs this analytics event; the other gated topics open the
            // paywall without logging.
            if(ruleTopicType == RuleTopicType.RULES) {
                viewModel.analytics.log("paywall_from_essential_read", null)
            }
            navigateTo(R.id.action_dravaNoFragment_to_purchaseFragment)
        }
    }
    fun AppCompatTextView.setTextAndColor(level: Int) {
        // The same level both fills the format_percent string and picks the colour, so text and
        // colour always match.
        text = getString(R.string.format_percent, level)
        setTextColor(resolveLevelColor(requireContext(), level))
    }


    override fun onResume() {
        super.onResume()
        // Placed in onResume, so it is re-applied every time the screen comes back to the
        // foreground, for example on return from the paywall.
        requireActivity().switchStatusBarForeground(true)
    }

    /** The toolbar's back button: back to where the hub was opened from. */
    fun navigateBack() {
        findNavController().navigateUp()
    }
}
