package uk.syroza.ui.hazard.practice.clips.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import clips.ClipsFragment
import app.insets.fitStatusBarHeight
import app.io.setSystemBarsLight
import uk.syroza.R
import uk.syroza.data.HazardClipCategory
import app.databinding.FragmentExclusiveClipsBinding
import uk.syroza.db.pojo.HazardMainCategory
import uk.syroza.ui.main.common.ToolbarWithPercentage
import app.delegate.viewbinding.viewBindingOf

/**
 * Shows a fixed category, so unlike the DVSA list it reads no navigation arguments.
 */
class ExclusiveClipsFragment : ClipsFragment(R.layout.fragment_exclusive_clips, 2) {

    private val binding by viewBindingOf(FragmentExclusiveClipsBinding::bind)

    override fun getRecyclerView(): RecyclerView = binding.recycler

    /**
     * A null subcategory selects the whole EXTRA_CLIPS group.
     */
    override fun getCategory(): HazardClipCategory =
        HazardClipCategory(HazardMainCategory.EXTRA_CLIPS, null)

    override fun getToolbar(): ToolbarWithPercentage = binding.toolbar

    override fun onStart() {
        super.onStart()
        // Reapplied on each start so the bar style returns after another screen changes it.
        setSystemBarsLight(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.fitStatusBarHeight()
    }
}
