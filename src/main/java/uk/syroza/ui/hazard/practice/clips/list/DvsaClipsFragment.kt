/*
 * Shows the hazard clips for the category passed in the navigation arguments, and gives the base
 * list fragment its recycler, toolbar and category. While the view is at least started, it watches
 * the premium preference and sets clipsLocked to the opposite of it. So every clip is locked until
 * premium is true, and the adapter then redraws all rows. Selecting an unlocked clip runs the base
 * behaviour. A locked clip instead logs a paywall event and navigates to the hazard practice
 * destination.
 */
package uk.syroza.ui.hazard.practice.clips.list

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import clips.ClipsFragment
import app.hazard.clips.ClipsFragmentArgs
import app.hazard.clips.HazardClipWrap
import com.fredporciuncula.flow.preferences.Preference
import app.insets.fitStatusBarHeight
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import app.io.setSystemBarsLight
import uk.syroza.R
import uk.syroza.data.HazardClipCategory
import app.databinding.FragmentDvsaClipsBinding
import uk.syroza.ui.main.common.ToolbarWithPercentage
import app.delegate.viewbinding.viewBindingOf

class DvsaClipsFragment : ClipsFragment(R.layout.fragment_dvsa_clips, 1) {

    @Inject
    lateinit var premiumPurchased: Preference<Boolean>

    @Inject
    lateinit var analyticsFunctions: AnalyticsLogger

    /**
     * The three getters below read this binding, so they are valid only while the fragment has a
     * view.
     */
    private val binding by viewBindingOf(FragmentDvsaClipsBinding::bind)
    private val args: ClipsFragmentArgs by navArgs()

    override fun getRecyclerView(): RecyclerView = binding.recycler

    override fun getCategory(): HazardClipCategory = args.hazardClipCategory

    override fun getToolbar(): ToolbarWithPercentage = binding.toolbar

    override fun onStart() {
        super.onStart()
        // This runs on every start, not once, so the light bars are set again each time the screen
        // comes back to the foreground.
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.fitStatusBarHeight()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, and the
            // preference flow emits its current value again at that point.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                premiumPurchased.asFlow().collect {
                    // Refresh the list whenever the premium flag changes
                    clipsLocked.value = !it
                    // All rows are rebound so that the lock state redraws; if the adapter is not
                    // set yet, the call is skipped.
                    getRecyclerView().adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClipSelected(clip: HazardClipWrap) {
        if (!clip.locked) {
            super.onClipSelected(clip)
        } else {
            // No extra event parameters are sent.
            analyticsFunctions.logEvent("paywall_from_select_locked_video", null)
            NavigationHelper.navigate(R.id.hazardPracticeFragment, this)
        }
    }
}
