/*
 * Shows the advice checklist as a one-column list of nine fixed entries and a blog button, and
 * sends each tap to a checklist page or to the paywall. The shared entry list feeds a lazily built
 * adapter. The adapter reports clicks back to this fragment through ChecklistItemListener. The
 * root view's scroll offset is captured in onPause and replayed once in onViewStateRestored, so a
 * rebuilt view opens where the user left it. Each resume also sets the system bars to light and
 * marks the ADVICE nav item.
 */
package uk.syroza.ui.main.checklist

import uk.syroza.ui.main.MainNavListener
import app.analytics.AnalyticsLogger
import app.base.BaseFragment
import app.billing.PremiumProductStore
import app.checklist.ChecklistItem
import app.checklist2.ChecklistAdapter
import app.checklist2.ChecklistItemListener
import app.io.setSystemBarsLight
import highlight.highlight as applyCardDrawable
import app.delegate.viewbinding.viewBindingOf
import uk.syroza.R
import app.databinding.FragmentChecklistBinding
import uk.syroza.ui.main.MainNavItem
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.GridLayoutManager
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.checklist.holder.ChecklistViewHolder
import app.listeners.ClickListener
import navigation.NavigationHelper

class ChecklistFragment : BaseFragment(R.layout.fragment_checklist, 16), ChecklistItemListener {

    companion object {
        /**
         * Held in the companion, so one list object serves every instance of this fragment; ids
         * run 0 to 8 in list order.
         */
        val checklistItems = listOf<ChecklistItem>(
            ChecklistItem(0, titleRes = R.string.button_12, R.drawable.aspect_ratio_24px, R.id.heading_12, "checklist_collision"),
            ChecklistItem(1, R.string.button_13, R.drawable.switch_24px, R.id.heading_13, "checklist_show_me"),
            ChecklistItem(2, R.string.button_14, R.drawable.car_repair_24px, R.id.heading_14, "checklist_report"),
            ChecklistItem(3, R.string.button_15, R.drawable.move_down_24px, R.id.heading_15, "checklist_break_down"),
            ChecklistItem(4, R.string.button_16, R.drawable.edgesensor_low_24px, R.id.heading_16, "checklist_motorway"),
            ChecklistItem(5, R.string.button_17, R.drawable.emergency_24px, R.id.heading_17, "checklist_emergency_contacts"),
            ChecklistItem(6, R.string.button_18, R.drawable.battery_0_bar_24px, R.id.heading_18, "checklist_power"),
            ChecklistItem(7, R.string.button_19, R.drawable.ac_unit_24px, R.id.heading_19, "checklist_winter"),
            ChecklistItem(8, R.string.button_20, R.drawable.medical_services_24px, R.id.heading_20, "checklist_aid"),
        )
    }

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    @Inject
    lateinit var premiumProductStore: PremiumProductStore

    val binding by viewBindingOf(FragmentChecklistBinding::bind)
    /**
     * Built once per fragment instance on first access, with this fragment as the click listener,
     * so a rebuilt view gets the same adapter attached again.
     */
    private val adapter by lazy {
        ChecklistAdapter(checklistItems, this)
    }
    /**
     * -1 means there is nothing to restore, while a real offset of 0 is stored as 0. The value
     * lives only in this field, not in the saved Bundle, so it survives the view being rebuilt but
     * not the fragment instance being recreated.
     */
    private var scrollPosition: Int = -1

    override fun onResume() {
        super.onResume()
        requireActivity().setSystemBarsLight(true)
        // Throws ClassCastException if the Application does not implement MainNavListener.
        val mainNavListener = requireActivity().application as MainNavListener
        mainNavListener.setNavItem(MainNavItem.ADVICE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBlog.applyCardDrawable()
        binding.btnBlog.setOnClickListener { openBlog() }

        binding.recyclerView.adapter = adapter

        // A span count of 1 lays the grid out as a single column.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (scrollPosition != -1) {
            val scrollToY = scrollPosition
            // The field is reset before the offset is applied, so it is replayed only once. For
            // example, 480 saved in onPause is set on the root, and the field goes back to -1.
            scrollPosition = -1
            // The list is not laid out yet, so restore the scroll once it is about to draw
            if (binding.recyclerView.height == 0) {
                binding.recyclerView.doOnPreDraw {
                    // This scrolls the root view, not the RecyclerView itself.
                    binding.root.scrollY = scrollToY
                }
            } else {
                binding.root.scrollY = scrollToY
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Captured on every pause, overwriting any earlier value.
        scrollPosition = binding.root.scrollY
    }

    /** The premium flag's store (the injected [premiumProductStore]), read by the adapter. */
    val purchaseManager: PremiumProductStore
        get() = premiumProductStore

    /**
     * Opens the tapped checklist page (logging its event); a locked one opens the paywall. The pages
     * live on the app's graph, above the tabs' own.
     */
    override fun onChecklistItemClick(holder: ChecklistViewHolder, locked: Boolean, item: ChecklistItem) {
        // Logged before the branch, so taps on locked items are recorded under the same event as
        // unlocked ones.
        analyticsLogger.logEvent(item.analyticsEventName, null)
        if (locked) {
            // Every locked item leads to the same paywall action, whatever its own destination.
            NavigationHelper.navigate(this, R.id.mainFragment, R.id.action_global_to_paywall)
        } else {
            NavigationHelper.navigate(this, R.id.mainFragment, item.fragmentId)
        }
    }

    /** The advice blog on the web (ClickListener kind 11). */
    fun openBlog() = ClickListener(this, 11).onClick(binding.btnBlog)
}
