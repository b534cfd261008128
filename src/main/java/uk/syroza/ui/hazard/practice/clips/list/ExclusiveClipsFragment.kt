/*
 * Shows the fixed extra-clips category with the same list-fragment structure as the DVSA screen.
 * Locking depends on a separate exclusive-clips purchase preference, not on premium: false locks
 * every clip and true unlocks all of them. Selecting a locked clip opens the exclusive purchase
 * dialog. The flag only updates clipsLocked here, and no redraw of the adapter is forced.
 */
package uk.syroza.ui.hazard.practice.clips.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.hazard.clips.HazardClipWrap
import clips.ClipsFragment
import com.fredporciuncula.flow.preferences.Preference
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import app.insets.fitStatusBarHeight
import app.io.setSystemBarsLight
import uk.syroza.R
import uk.syroza.data.HazardClipCategory
import app.databinding.FragmentExclusiveClipsBinding
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.ui.main.common.ToolbarWithPercentage
import app.delegate.viewbinding.viewBindingOf

class ExclusiveClipsFragment : ClipsFragment(R.layout.fragment_exclusive_clips, 2) {

    private val binding by viewBindingOf(FragmentExclusiveClipsBinding::bind)

    override fun getRecyclerView(): RecyclerView = binding.recycler

    /**
     * The category is built in code with a null second argument, so this screen needs no
     * navigation arguments.
     */
    override fun getCategory(): HazardClipCategory =
        HazardClipCategory(HazardMainCategory.EXTRA_CLIPS, null)

    override fun getToolbar(): ToolbarWithPercentage = binding.toolbar

    override fun onStart() {
        super.onStart()
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.fitStatusBarHeight()

        // The clips open with their own purchase ("billing.exclusive_hazard_clips.is_purchased").
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // For example, an emission of true sets clipsLocked to false, and each later
                // emission overwrites the previous value.
                exclusiveClipsPurchased.asFlow().collect { clipsLocked.value = !it }
            }
        }
    }

    /**
     * It is declared after its use but read only inside onViewCreated, so it must be injected
     * before the view exists.
     */
    @Inject
    lateinit var exclusiveClipsPurchased: Preference<Boolean>

    /** A locked clip offers the purchase of the exclusive clips. */
    override fun onClipSelected(clip: HazardClipWrap) {
        if (clip.locked) NavigationHelper.navigate(R.id.getExclusiveDialogFragment, this) else super.onClipSelected(clip)
    }
}
